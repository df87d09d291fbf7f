/*
 * Bridges a JavaScript call carrying live-shop item JSON to a native listener. handle logs the raw
 * payload, parses it into a TKAdLiveShopItemInfo on the calling thread, then gives the parsed
 * object to the listener from a task posted to the UI thread. The listener is fixed at
 * construction, and onDestroy leaves it in place.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.text.StringDecryptKt;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class LiveShopItemHandler implements JsHandler {

    private LiveShopItemCallback callback;

    public LiveShopItemHandler(LiveShopItemCallback liveShopItemCallback) {
        callback = liveShopItemCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.StringDecryptKt(new byte[]{}, 15);
    }

    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        // Any exception from logging or parsing, such as malformed JSON, is only logged; nothing
        // is posted, so the listener hears nothing for that call.
        try {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 233).concat(String.valueOf(data)));
            final TKAdLiveShopItemInfo shopItemInfo = new TKAdLiveShopItemInfo();
            shopItemInfo.parseJson(new JSONObject(data));
            // The callback runs on the UI thread.
            IoUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The null check runs when the posted task executes, not when handle was
                    // called.
                    if (callback != null) {
                        callback.onShopItemLoaded(shopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onDestroy() {

    }

    public interface LiveShopItemCallback {
        void onShopItemLoaded(TKAdLiveShopItemInfo shopItemInfo);
    }
}

/*
 * Turns a JavaScript payload into a TachikomaVideoConfig and passes it straight to a listener on
 * the thread that called handle. setCallback must run before messages arrive, and onDestroy clears
 * the listener so later calls are dropped.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaVideoConfig;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelResultHandler implements JsHandler {
    private ModelResultCallback callback;

    public final void setCallback(ModelResultCallback callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 135);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        // Without a listener the payload is not even parsed.
        if (callback != null) {
            final TachikomaVideoConfig tkVideoConfigInfo = new TachikomaVideoConfig();
            try {
                tkVideoConfigInfo.parseJson(new JSONObject(data));
                callback.onModelResult(tkVideoConfigInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ModelResultCallback {
        void onModelResult(TachikomaVideoConfig tkVideoConfigInfo);
    }
}

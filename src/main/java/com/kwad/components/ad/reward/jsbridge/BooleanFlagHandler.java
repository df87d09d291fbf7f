/*
 * Bridge handler that reads a boolean flag from the JS payload and hands it to the overridable
 * onFlagReceived hook, always on the UI thread.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public class BooleanFlagHandler implements BridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        final String str2 = str;
        // Parsing and the hook both run inside the posted task, so onFlagReceived is reached on
        // the UI thread and can touch views.
        IoUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                // Malformed JSON or a parse failure leaves this at false, so the hook is still
                // called once per JS call, with false as the fallback.
                boolean flag = false;
                try {
                    FlagParams flagParams = new FlagParams();
                    flagParams.parseJson(new JSONObject(str2));
                    flag = flagParams.flag;
                } catch (Exception unused) {
                }
                BooleanFlagHandler.this.onFlagReceived(flag);
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 99);
    }

    /**
     * Empty by default, so a subclass must override it to act on the flag.
     */
    public void onFlagReceived(boolean flag) {
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class FlagParams extends ResponseModel {
        /**
         * The single value the handler reads out of the parsed payload.
         */
        public boolean flag;
    }
}

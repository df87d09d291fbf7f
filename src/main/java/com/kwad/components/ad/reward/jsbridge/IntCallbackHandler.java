/*
 * Bridge handler that reads one integer from the JS payload under a decoded key and passes it to
 * the IntCallback given at construction. onDestroy drops the callback, so later calls are ignored.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntCallbackHandler implements BridgeHandler {
    private IntCallback callback;

    public IntCallbackHandler(IntCallback intCallback) {
        this.callback = intCallback;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (this.callback != null) {
            // Stays 0 when the key is absent, since optInt defaults to 0, or when the JSON is
            // invalid, since the JSONException is only printed. onValue still fires with 0 in both
            // cases.
            int i = 0;
            try {
                i = new JSONObject(str).optInt(StringDecoder.decode(new byte[]{}, 17));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.callback.onValue(i);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 83);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    public interface IntCallback {
        void onValue(int i);
    }
}

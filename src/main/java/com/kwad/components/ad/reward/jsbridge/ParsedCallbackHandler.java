/*
 * Bridge handler that parses the JS payload into a TkResultInfo and hands it to the ResultCallback
 * set through setCallback. When no callback is set, the payload is not even parsed.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkResultInfo;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.lib.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedCallbackHandler implements BridgeHandler {
    private ResultCallback callback;

    public final void setCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 64);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        // Checked before parsing, so no work is done before setCallback or after onDestroy clears
        // the callback.
        if (this.callback != null) {
            TkResultInfo resultInfo = new TkResultInfo();
            try {
                // If the payload is not valid JSON, the stack trace is printed and onResult is not
                // called.
                resultInfo.parseJson(new JSONObject(str));
                this.callback.onResult(resultInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ResultCallback {
        void onResult(TkResultInfo resultInfo);
    }
}

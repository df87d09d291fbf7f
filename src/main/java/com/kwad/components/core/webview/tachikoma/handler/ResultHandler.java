/*
 * Receives a call result from JavaScript, parses it into a TachikomaCallInfo and reports it to the
 * listener set through setCallback. Because the report sits in a finally block, each call to
 * handle made while a listener is set yields exactly one call to that listener. onDestroy clears
 * the listener, after which messages are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements JsHandler {
    private ResultCallback callback;

    public final void setCallback(ResultCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 119);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            final TachikomaCallInfo tachikomaCallInfo = new TachikomaCallInfo();
            try {
                tachikomaCallInfo.parseJson(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Delivered even when parsing fails.
                callback.onResultReceived(tachikomaCallInfo);
            }
        }
    }

    public interface ResultCallback {
        void onResultReceived(TachikomaCallInfo callInfo);
    }
}

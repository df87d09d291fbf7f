/*
 * Parses a status report from JavaScript into the nested StatusResultInfo model and hands it to
 * the listener from a finally block. As a result, the listener hears about every message that
 * arrives while it is set, whether or not parsing succeeded. The listener is set by setCallback
 * and cleared by onDestroy.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.ksad.json.annotation.KsJson;
import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResultHandler implements JsHandler {

    private StatusResultCallback callback;

    public final void setCallback(StatusResultCallback statusResultCallback) {
        callback = statusResultCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 241);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            // A new instance is created for each message, so the listener never sees one object
            // reused across calls.
            final StatusResultInfo statusResultInfo = new StatusResultInfo();
            try {
                statusResultInfo.parseJson(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Delivered even when parsing fails.
                callback.onStatusResult(statusResultInfo);
            }
        }
    }

    public interface StatusResultCallback {
        void onStatusResult(StatusResultInfo statusResultInfo);
    }

    /**
     * Carries an error code, an error message and a status; when parsing fails, the listener may
     * see none or only some of these filled.
     */
    @KsJson
    public static class StatusResultInfo extends ResponseModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}

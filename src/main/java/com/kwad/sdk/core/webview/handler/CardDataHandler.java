/*
 * Bridges a JavaScript data request to WebCardDataLoader and relays the loader's outcome back to
 * the caller. handle stores the callback in a field, parses the params JSON into RequestParams and
 * starts the load. The listener reads that field when a result arrives, so results go to whichever
 * callback is stored at that moment. onDestroy clears the field, and after that success and error
 * results are dropped.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardDataLoader;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDataHandler implements JsHandler {

    /**
     * Shared by handle and the loader listener; null before the first request and after onDestroy.
     */
    private JsCallback callback;

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 211);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handle(String params, @NonNull JsCallback callback) {
        this.callback = callback;
        RequestParams requestParams = new RequestParams();
        try {
            JSONObject jsonObject = new JSONObject(params);
            requestParams.parseJson(jsonObject);
            fetchData(requestParams);
        } catch (JSONException e) {
            // 错误回调
            if (this.callback != null) {
                // Params that are not valid JSON get error code -1, and no load is started.
                this.callback.onError(-1, StringDecryptKt.decryptString(new byte[]{}, 178));
            }
            LogDispatcher.printStackTraceOnly(e);
        }
    }

    private void fetchData(RequestParams requestParams) {
        new WebCardDataLoader().load(requestParams, new WebCardDataLoader.Listener() {
            // The null checks drop results that arrive after onDestroy has cleared the callback.
            @Override
            public void onSuccess(@NonNull WebCardGetDataResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Request fields filled from the params JSON by the inherited parseJson, then handed unchanged
     * to the loader.
     */
    @KsJson
    public static final class RequestParams extends ResponseModel implements JsonModel {

        public String params;
        public String url;
        public String method;

    }
}

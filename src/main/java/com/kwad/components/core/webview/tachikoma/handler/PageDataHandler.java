/*
 * Parses page data sent from JavaScript into a PageDataInfo and delivers it synchronously to the
 * registered listener. The listener is installed through setCallback and dropped by onDestroy;
 * while it is null, incoming messages are ignored without parsing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.text.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.model.PageDataInfo;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageDataHandler implements JsHandler {

    /**
     * Null until setCallback runs, and null again after onDestroy.
     */
    private PageDataCallback callback;

    public final void setCallback(PageDataCallback pageDataCallback) {
        callback = pageDataCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.StringDecryptKt(new byte[]{}, 198);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            final PageDataInfo pageDataInfo = new PageDataInfo();
            try {
                // If the JSON constructor or parseJson throws JSONException, onPageDataLoaded is
                // skipped.
                pageDataInfo.parseJson(new JSONObject(data));
                callback.onPageDataLoaded(pageDataInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface PageDataCallback {
        void onPageDataLoaded(PageDataInfo pageDataInfo);
    }
}

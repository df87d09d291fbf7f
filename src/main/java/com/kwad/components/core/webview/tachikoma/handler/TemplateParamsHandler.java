/*
 * Parses template parameters sent by the script into TemplateParams, and subclasses must use them
 * through handleParams. The callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TemplateParams;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 模板参数处理
*/

public abstract class TemplateParamsHandler implements JsBridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        TemplateParams params = new TemplateParams();
        try {
            // A JSON syntax error stops the call before handleParams and is only printed.
            // Exceptions of other kinds thrown by handleParams are not caught here.
            params.parseJson(new JSONObject(str));
            handleParams(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 90);
    }

    public abstract void handleParams(TemplateParams params);

    @Override
    public final void onDestroy() {

    }
}

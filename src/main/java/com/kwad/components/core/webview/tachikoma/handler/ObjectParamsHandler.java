/*
 * Parses the page info JSON sent by a script into TkPageInfo and passes it to onParams, which
 * subclasses override. The callback is never called.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 对象参数处理
*/

public class ObjectParamsHandler implements JsBridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        TkPageInfo info = new TkPageInfo();
        try {
            // Parsing comes before onParams. A JSON syntax error therefore skips onParams entirely
            // and only prints the stack trace.
            info.parseJson(new JSONObject(str));
            onParams(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 134);
    }

    @Override
    public final void onDestroy() {

    }

    public void onParams(TkPageInfo info) {

    }
}

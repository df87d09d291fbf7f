/*
 * Receives page parameters sent by the script, parses them into JsPageInfo and hands them to the
 * overridable onParams. No answer is sent back.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.JsPageInfo;
import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 接收脚本发送的页面参数信息
*/

public class ParamsResultHandler implements JsBridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        JsPageInfo jsPageInfo = new JsPageInfo();
        try {
            // A JSON syntax error skips onParams and only prints the stack trace.
            jsPageInfo.parseJson(new JSONObject(str));
            onParams(jsPageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 71);
    }

    /**
     * Empty by default. Subclasses override it to use the parsed info.
     */
    public void onParams(JsPageInfo jsPageInfo) {

    }

    @Override
    public final void onDestroy() {

    }

}

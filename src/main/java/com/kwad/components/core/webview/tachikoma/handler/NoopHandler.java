/*
 * A handler that sends no answer. Each script call only triggers onInvoke, which subclasses
 * override to react.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

/**
 * @description 空响应处理器
*/
public class NoopHandler implements JsBridgeHandler {

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // The request text and the callback are ignored, and the callback is never called.
        onInvoke();
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 177);
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * Empty by default.
     */
    public void onInvoke() {

    }
}

/*
 * A bridge handler that accepts calls and does nothing. Subclasses may override handleJsCall,
 * while the key and onDestroy stay fixed.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsBridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

/**
 * @description 空处理器
*/

public class EmptyCallbackHandler implements JsBridgeHandler {

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 92);
    }

    /**
     * By default the request is ignored and the callback is never answered.
     */
    @Override
    public void handleJsCall(String str, @NonNull JsCallback callback) {
    }

    @Override
    public final void onDestroy() {

    }
}

/*
 * Pushes script error info to the script side through the base class's sendData. The class adds
 * only sendResult and its key.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.l.y.dlJG;

public final class ProxyHandler extends BaseCallbackHandler {

    public final void sendResult(com.kwad.components.core.webview.tachikoma.model.JsErrorInfo jsErrorInfo) {
        super.sendData(jsErrorInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 240);
    }
}

/*
 * Sends app state to the script through the base class, behind a flag that can hold results back.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

/**
 * @description 有开关的二次封装
*/
public final class GatedResultHandler extends BaseCallbackHandler {
    /**
     * Starts true. When it is false, sendIfEnabled drops states.
     */
    private boolean enable = true;

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        super.handleJsCall(str, callback);
    }

    public final void sendIfEnabled(TachikomaState jsAppStateInfo) {
        // Forwards only while enable is true. Otherwise the state is discarded without notice.
        if (enable)
            super.sendData(jsAppStateInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 141);
    }
}

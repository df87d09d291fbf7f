/*
 * Pushes integer status codes to the script through the base class. The base class handles the
 * script call itself entirely.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsCallback;
import com.l.y.dlJG;

/**
 * @description 状态回调
*/
public final class StatusHandler extends BaseCallbackHandler {

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        super.handleJsCall(str, callback);
    }

    /**
     * Wraps the code in a StatusInfo. For example, notifyStatus(3) sends a StatusInfo whose status
     * is 3.
     */
    public final void notifyStatus(int statusCode) {
        com.kwad.components.core.webview.tachikoma.model.StatusInfo statusInfo = new com.kwad.components.core.webview.tachikoma.model.StatusInfo();
        statusInfo.status = statusCode;
        super.sendData(statusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return dlJG.oOOo0oOo(new byte[]{}, 242);
    }
}

/*
 * Bridge handler that, on any call from the page, posts the stored listener's onClose to the UI
 * thread and ignores the JSON argument without ever answering the callback. onDestroy clears the
 * listener, so later calls, and posts still queued when it runs, do nothing.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.IoUtils;

import app.crypto.text.StringDecryptKt;

public final class CloseHandler implements com.kwad.sdk.core.webview.result.BridgeHandler {
    private CloseListener handler;
    public CloseHandler(CloseListener handlerProxy) {
        this.handler = handlerProxy;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 216);
    }

    @Override
    public void handleJsCall(String jsonString, @NonNull com.kwad.sdk.core.webview.result.BridgeCallback callback) {
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onClose();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        handler = null;
    }
}

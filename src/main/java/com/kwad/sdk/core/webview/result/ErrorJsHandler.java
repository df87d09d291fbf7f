/*
 * Fallback handler that answers every request with error code -1 and a fixed message, ignoring
 * params; its key is empty and it holds no state.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.NonNull;

import app.crypto.text.StringDecryptKt;

public final class ErrorJsHandler implements JsHandler {
    @Override
    public final void handle(String params, @NonNull final JsCallback callback) {
        callback.onError(-1, StringDecryptKt.decryptString(new byte[]{}, 2));
    }

    @Override
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override
    public final void onDestroy() {

    }
}

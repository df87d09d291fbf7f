/*
 * Bridge handler that answers every JS call with the fixed integer given at construction. The
 * value is wrapped in a TkIntValue and sent through the call's onSuccess, and the payload is
 * ignored.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkIntValue;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.crypto.text.StringDecryptKt;

public final class ReplyIntHandler implements BridgeHandler {
    private int value;

    public ReplyIntHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // A new TkIntValue is built for each call, so replies share no object.
        TkIntValue intValue = new TkIntValue();
        intValue.value = this.value;
        callback.onSuccess(intValue);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 221);
    }

    @Override
    public final void onDestroy() {
    }
}

/*
 * Bridge handler that keeps the callback from the most recent JS call, so native code can send an
 * empty success through notifyEmpty. onDestroy drops the callback, and later notifications do
 * nothing.
 */
package com.kwad.components.ad.tkbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.CallBackFunction;
import com.string.decoder.StringDecoder;

public final class TkCallbackHolder implements BridgeHandler {

    private CallBackFunction callback;

    @Override
    public final void handleJsCall(String key, @NonNull CallBackFunction value) {
        this.callback = value;
    }

    public final void notifyEmpty() {
        // Does nothing when no callback has arrived yet or after onDestroy.
        if (callback != null) callback.onSuccess(null);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 85);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}

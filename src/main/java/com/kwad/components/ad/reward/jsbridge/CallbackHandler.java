/*
 * Bridge handler that notifies one registered EventListener each time JS calls its decoded key,
 * ignoring the payload. Calls made before setListener or after onDestroy do nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.lib.strings.StringDecoder;

public final class CallbackHandler implements BridgeHandler {
    private EventListener listener;

    public final void setListener(EventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 71);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Copied into a local before the null check, so the check and the call use the same
        // reference.
        EventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onEvent();
        }
    }

    public interface EventListener {
        void onEvent();
    }
}

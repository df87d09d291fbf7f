/*
 * Bridge handler that reacts to any JS call under its decoded key by calling the onAction hook,
 * ignoring both the payload and the callback. The hook is empty here, so subclasses supply the
 * behaviour.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.lib.strings.StringDecoder;

public class AdEventHandler implements BridgeHandler {
    private ActionListener listener;

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        onAction();
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 99);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    /**
     * Empty by default, so a plain instance accepts calls and does nothing.
     */
    public void onAction() {
    }

    public interface ActionListener {
    }
}

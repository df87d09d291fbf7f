/*
 * Reports the video mute state to the script, both on request and as pushed updates. A request is
 * answered from the MuteProvider, while sendMuteState pushes a config through the base class.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaVideoConfig;
import com.kwad.sdk.core.webview.result.JsCallback;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * @description 视频静音状态
*/
public final class MuteStateHandler extends BaseCallbackHandler {

    /**
     * Set after construction. Until it is set, requests get no direct answer.
     */
    private MuteProvider muteProvider;

    public interface MuteProvider {
        boolean isMuted();
    }

    public final void setMuteProvider(MuteProvider provider) {
        muteProvider = provider;
    }

    public final void sendMuteState(TachikomaVideoConfig config) {
        super.sendData(config);
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 154);
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // The base handling runs first, and then the current state is answered. With no provider,
        // only the base handling happens.
        super.handleJsCall(str, callback);
        // get state
        if (muteProvider != null) {
            TachikomaVideoConfig config = new TachikomaVideoConfig();
            // For example, a provider returning true gives a config with muted set to true.
            config.muted = muteProvider.isMuted();
            callback.onSuccess(config);
        }
    }
}

// Stand-in for the Kuaishou ad SDK's RegisterListenerHandler (not served by any registry): the JS call a page makes to
// listen to a state by name; the owner's callback decides, and the handler then pushes that state to the page.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

public class RegisterListenerHandler extends RewardStateHandler implements JsHandler {
    private RegisterListenerCallback registerCallback;
    private JsCallback pageCallback;

    public RegisterListenerHandler(RegisterListenerCallback callback) {
        this.registerCallback = callback;
    }

    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }

    @Override
    public void handleCall(String params, JsCallback callback) {
        pageCallback = callback;
        if (registerCallback != null) {
            registerCallback.handle(this, params);
        }
    }

    public void notifyState(RewardEvent state) {
        if (pageCallback != null && state != null) {
            pageCallback.onSuccess(state);
        }
    }

    @Override
    public void onStateChanged(com.kwad.sdk.core.response.json.ResponseModel state) {
        if (pageCallback != null && state != null) {
            pageCallback.onSuccess(state);
        }
    }

    @Override
    public void onDestroy() {
        registerCallback = null;
        pageCallback = null;
    }
}

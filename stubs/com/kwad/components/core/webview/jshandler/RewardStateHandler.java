// Stand-in for the Kuaishou ad SDK's reward-state JS handler (not served by any registry): registered with
// RewardInteractionManager, it pushes each reward state change to the page's callback.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.ResponseModel;
import com.kwad.sdk.core.webview.result.JsCallback;

public class RewardStateHandler {
    private JsCallback callback;

    public RewardStateHandler(JsCallback callback) {
        this.callback = callback;
    }

    public void onStateChanged(ResponseModel state) {
        if (callback != null) {
            callback.onSuccess(state);
        }
    }

    public void onDestroy() {
        callback = null;
    }
    public RewardStateHandler() { }
}

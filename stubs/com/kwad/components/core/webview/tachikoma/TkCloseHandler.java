// Stand-in for the Kuaishou ad SDK's TkCloseHandler (not served by any registry): the tachikoma page's close call,
// handed to the owner's callback.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

public class TkCloseHandler implements JsHandler {
    public interface Callback {
        void onCallback();
    }

    private Callback callback;

    public TkCloseHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }

    @Override
    public void handleCall(String params, JsCallback jsCallback) {
        if (callback != null) {
            callback.onCallback();
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}

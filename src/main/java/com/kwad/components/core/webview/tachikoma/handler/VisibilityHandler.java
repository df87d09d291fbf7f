/*
 * Links visibility between the script and native code. setVisible pushes a state code through the
 * base class, and each script call notifies an optional listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.ksad.json.annotation.KsJson;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * @description 可见性状态处理
*/

public final class VisibilityHandler extends BaseCallbackHandler {
    private Listener listener;

    @KsJson
    public static class StateParams extends ResponseModel {
        public int state;
    }

    public interface Listener {
        void onEvent(VisibilityHandler visibilityHandler);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setVisible(boolean visibility) {
        // 1 为可见，2 为不可见
        int visibilityCode = visibility ? 1 : 2;
        // For example, setVisible(false) sends a StateParams whose state is 2.
        StateParams params = new StateParams();
        params.state = visibilityCode;
        sendData(params);
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 225);
    }

    @Override
    public final void onDestroy() {
        // The base teardown runs first. The listener is then dropped, so later calls notify no
        // one.
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        super.handleJsCall(str, callback);
        // Copied to a local so that the value checked is the same value called, even if the field
        // is cleared in the meantime.
        Listener listener = this.listener;
        if (listener != null)
            listener.onEvent(this);
    }
}

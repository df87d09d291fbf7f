/*
 * Relays results from the presenter's PlayableController to the web side. The constructor
 * registers this handler as a listener on the controller, and each onCallResult pushes the result
 * through the inherited push. onDestroy unregisters the handler and drops the controller.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.JsHandlerHost;
import com.kwad.components.core.webview.tachikoma.handler.JsPushHandler;
import com.lib.strings.StringDecoder;

public final class PlayableStateHandler extends JsPushHandler implements JsHandlerHost.JsPageListener {
    @Nullable
    private PlayableController playable;

    public PlayableStateHandler(PresenterContext presenterContext) {
        // May be null, in which case no listener is registered and onDestroy has nothing to
        // remove.
        this.playable = presenterContext.playableController;
        PlayableController controller = this.playable;
        if (controller != null) {
            controller.addListener(this);
        }
    }

    @Override
    public final void onCallResult(JsHandlerHost.JsCallResult jsCallResult) {
        push(jsCallResult);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 199);
    }

    @Override
    public final void onDestroy() {
        // The superclass teardown runs first, then the listener is removed.
        super.onDestroy();
        PlayableController controller = this.playable;
        if (controller != null) {
            // Unregistering stops the controller from calling back into a destroyed handler and
            // from keeping a reference to it.
            controller.removeListener(this);
            this.playable = null;
        }
    }
}

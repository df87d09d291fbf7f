/*
 * Presenter for a full-screen card rendered in a container. onCreate finds the container, onBind
 * marks the card as enabled in the shared caller context and registers a playable listener, and
 * onUnbind removes that listener. Playable show and hide requests toggle the container's
 * visibility. A render failure reports the fault, removes the container from layout and clears the
 * enabled flag.
 */
package com.kwad.components.ad.fullscreen.jscard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PlayableListenerManager;
import com.kwad.components.ad.reward.listener.PlayableOpenInfo;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.tk.BaseTkCardPresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.string.decoder.StringDecoder;

public final class FullScreenTkCardPresenter extends BaseTkCardPresenter {
    private FrameLayout tkContainer;

    /**
     * Hide uses INVISIBLE, which keeps the container's layout space. This listener uses
     * tkContainer, so it relies on onCreate having run.
     */
    private PlayableStateListener visibilityListener = new PlayableStateListener() {

        @Override
        public final void onRequestShow() {
            tkContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onRequestHide() {
            tkContainer.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onOpenPlayable(PlayableSource source, @Nullable PlayableOpenInfo status) {
            // Ignored
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        // Other code sharing callerContext reads this flag. It is set before the listener is
        // registered.
        this.callerContext.tkCardEnabled = true;
        PlayableListenerManager.getInstance().addListener(visibilityListener);
    }

    @Override
    public final FrameLayout getTKContainer() {
        return this.tkContainer;
    }

    @Override
    public final String getTKReaderScene() {
        // The scene name comes from StringDecoder.
        return StringDecoder.decode(new byte[]{}, 50);
    }

    @Override
    public final String getTkTemplateId() {
        return AdCoverHelper.getTkTemplateId(((AdPresenterContext) this.callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableListenerManager.getInstance().removeListener(visibilityListener);
    }

    @Override
    public final void onTkRenderFail(TKRenderFailReason tkRenderFailReason) {
        super.onTkRenderFail(tkRenderFailReason);
        RewardMonitor.reportTkRenderFail(this.mAdTemplate, tkRenderFailReason);
        // GONE frees the layout space, unlike the INVISIBLE used for hide requests. Clearing
        // tkCardEnabled tells code sharing callerContext that the card is not shown.
        this.tkContainer.setVisibility(View.GONE);
        this.callerContext.tkCardEnabled = false;
    }
}

/*
 * Reveals the end card close button after playback ends, either at once or after a delay, and
 * decides what a tap on it does. onBind caches whether the ad has a deep task. onPlayEnd runs the
 * reveal runnable directly or posts it to the UI thread, and the runnable does nothing if the
 * activity is gone. showCloseButton keeps the button hidden when the close was interrupted on a
 * deep-task ad. A tap dismisses the playable for pendant and action-bar sources and ends the
 * reward flow otherwise, while onUnbind hides the button and cancels any pending reveal.
 */
package com.kwad.components.ad.reward.presenter.endcard2;

import android.view.View;

import com.kwad.components.ad.reward.PlayableStateManager;
import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.utils.IoUtils;
import com.strings.codec.TextDecoder;

import protect.strings.runtime.decode.core.StringDecoder;

public final class EndClosePresenter extends BaseRewardPresenter implements View.OnClickListener, EndCardAction {

    private View closeButton;
    /**
     * Cached in onBind and read only when the button is about to appear.
     */
    private boolean hasDeepTask;

    /**
     * A single shared runnable lets onUnbind cancel exactly the reveal that onPlayEnd posted.
     */
    private final Runnable delayedCloseRunnable = new Runnable() {
        @Override
        public final void run() {
            // The delay can outlast the screen, so the reveal is dropped when the activity is null
            // or already finishing.
            if (EndClosePresenter.this.getActivity() == null || EndClosePresenter.this.getActivity().isFinishing()) {
                return;
            }
            EndClosePresenter.this.showCloseButton();
        }
    };

    private void showCloseButton() {
        // Logs both flags that decide the check below.
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 185), new StringBuilder(TextDecoder.decode(new byte[]{}, 61)).append(this.presenterContext.mCloseInterrupted).append(StringDecoder.decode(new byte[]{}, 144)).append(this.hasDeepTask).toString());
        // Both flags must hold to keep the button hidden; an interrupted close on an ad without a
        // deep task still shows it.
        if (this.presenterContext.mCloseInterrupted && this.hasDeepTask) {
            return;
        }
        this.closeButton.setVisibility(0);
        // Starting from alpha 0 makes the 500 ms fade-in begin fully transparent, even if an
        // earlier reveal left the button opaque.
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(500L).start();
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.hasDeepTask = AdCoverHelper.hasDeepTask(AdInfoHelper2.getAdInfo(this.presenterContext.mAdTemplate));
    }

    @Override
    public final void onPlayEnd() {
        if (this.presenterContext.mPlayEndSkipped) {
            return;
        }
        long delay = this.presenterContext.mCloseButtonDelay;
        // A delay of 0 runs the reveal synchronously inside onPlayEnd; any other value is handed
        // to IoUtils.runOnUiThreadDelay.
        if (delay == 0) {
            this.delayedCloseRunnable.run();
        } else {
            IoUtils.runOnUiThreadDelay(this.delayedCloseRunnable, delay);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == this.closeButton) {
            PlayableSource source = this.presenterContext.getPlayableSource();
            // A null source falls through to ending the reward; only these four sources dismiss
            // the playable instead.
            if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) || source.equals(PlayableSource.PENDANT_CLICK_AUTO) || source.equals(PlayableSource.PENDANT_AUTO) || source.equals(PlayableSource.ACTIONBAR_CLICK))) {
                PlayableStateManager.getInstance().dismissPlayable();
            } else {
                RewardPresenterHelper.onRewardEnd(this.presenterContext);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View closeView = findViewById(R.id.ksad_end_close_btn);
        this.closeButton = closeView;
        closeView.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.closeButton.setVisibility(8);
        // Cancelling stops a still-pending reveal from showing the button after unbind.
        IoUtils.cancelOnUiThread(this.delayedCloseRunnable);
    }
}

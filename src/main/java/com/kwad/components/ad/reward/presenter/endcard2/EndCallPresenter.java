/*
 * Shows one call-to-action button on the end card after playback ends and reports clicks on it.
 * Both buttons are looked up in onCreate. onPlayEnd fills in and reveals the button chosen by
 * screen orientation, then reports a show action. A tap goes through AdConfirmTracker, and its
 * callback logs the click and notifies the click notifier shared on presenterContext. onUnbind
 * hides both buttons again.
 */
package com.kwad.components.ad.reward.presenter.endcard2;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.components.ad.reward.report.RewardReportHelper;
import com.kwad.components.core.click.confirm.AdConfirmTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

import protect.strings.runtime.decode.core.StringDecoder;

public final class EndCallPresenter extends BaseRewardPresenter implements View.OnClickListener, EndCardAction {
    private TextView leftCallButton;
    private TextView rightCallButton;

    private void logCallButtonClick() {
        // The click log carries the touch coordinates recorded by the root container, so the
        // report reflects where the user actually tapped; the kind value is fixed for this button.
        RewardReportHelper.reportAdClick(this.presenterContext.mAdTemplate, StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 63), new AdLogInfoBuilder().setNetworkInfo(this.presenterContext.mRootContainer.getTouchCoords()).setKind(39), this.presenterContext.mReportExtData);
    }

    private void notifyAdClick() {
        // Uses the notifier shared on presenterContext, so parts outside this presenter also learn
        // of the click.
        this.presenterContext.mAdClickNotifier.notifyAdClick();
    }

    private void reportEndCardShow() {
        AdLogReporter.reportAction(this.presenterContext.mAdTemplate, 17, this.presenterContext.mReportExtData);
    }

    private void bindCallButtons() {
        String callText = AdTemplateHelper.getCallButtonText(this.presenterContext.mAdTemplate);
        // Portrait uses the left button, landscape the right one
        if (this.presenterContext.mScreenOrientation == 1) {
            // Hiding the other button first means only one call button is visible for the chosen
            // orientation.
            this.rightCallButton.setVisibility(8);
            this.leftCallButton.setText(callText);
            this.leftCallButton.setVisibility(0);
            this.leftCallButton.setOnClickListener(this);
        } else {
            this.leftCallButton.setVisibility(8);
            this.rightCallButton.setText(callText);
            this.rightCallButton.setVisibility(0);
            this.rightCallButton.setOnClickListener(this);
        }
        // The show action is reported on every call, so each non-skipped onPlayEnd in a bind
        // reports it once more.
        reportEndCardShow();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onPlayEnd() {
        // When the play end was skipped, the buttons stay hidden and no show action is reported.
        if (this.presenterContext.mPlayEndSkipped) {
            return;
        }
        bindCallButtons();
    }

    @Override
    public final void onClick(View view) {
        // Only the two call buttons are handled; any other view routed to this listener is
        // ignored.
        if (view == this.leftCallButton || view == this.rightCallButton) {
            // Confirmation is turned off and the click source is set to 1; logging and notifying
            // happen only when AdConfirmTracker calls onAdClicked, not directly on the tap.
            AdConfirmTracker.handleClick(new AdConfirmTracker.AdConfirmInfo(view.getContext()).setAdTemplate(this.presenterContext.mAdTemplate).setApkDownloadHelper(this.presenterContext.mApkDownloadHelper).setNeedConfirm(false).setClickSource(1).setClickCallback(new AdConfirmTracker.ClickCallback() {
                @Override
                public final void onAdClicked() {
                    EndCallPresenter.this.logCallButtonClick();
                    EndCallPresenter.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The views must be found here, before onPlayEnd or onUnbind touch them.
        this.leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        this.rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Resetting both buttons to hidden makes the next bind start with no visible button.
        this.leftCallButton.setVisibility(8);
        this.rightCallButton.setVisibility(8);
    }
}

/*
 * Drives the reward parts of the end card: a deep-task countdown text and a clickable reward icon.
 * onBind registers a reward-verify listener, shows the icon layout, and shows the deep task view
 * only for deep-task ads. When a reward is verified on a deep-task ad, the countdown text switches
 * to its done text. onPlayEnd hides the deep task view for skipped landing-page-only ads, sets the
 * pending text for countdown ads that are not yet rewarded, or shows the reward icon for rewarded
 * ads without a countdown. Taps on the icon go through AdConfirmTracker, whose callback reports
 * and notifies the click, and onUnbind removes the listener and hides everything.
 */
package com.kwad.components.ad.reward.presenter.endcard2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.components.ad.reward.report.RewardReportHelper;
import com.kwad.components.core.click.confirm.AdConfirmTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;

public final class EndRewardPresenter extends BaseRewardPresenter implements View.OnClickListener, EndCardAction {
    /**
     * Index 0 or 1 is the pending text, chosen by mUseSecondTaskText; index 2 is the text shown
     * once the reward is verified.
     */
    private static final String[] countDownTexts = {};
    private ViewGroup deepTaskView;
    private TextView countDownText;

    private ViewGroup rewardIconLayout;

    private ImageView rewardIcon;
    /**
     * Kept in a field so the same instance registered in onBind can be removed in onUnbind.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            // Ads without a deep task keep their current text when verification arrives.
            if (PresenterContext.isDeepTaskAd(EndRewardPresenter.this.presenterContext.mAdTemplate)) {
                EndRewardPresenter.this.showDeepTaskDoneText();
            }
        }
    };

    private void registerRewardVerifyListener() {
        RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
        // The icon layout becomes visible at bind time, before playback ends; the deep task view
        // is GONE unless the ad is a deep-task ad.
        this.rewardIconLayout.setVisibility(0);
        this.deepTaskView.setVisibility(!PresenterContext.isDeepTaskAd(this.presenterContext.mAdTemplate) ? 8 : 0);
    }

    private void showRewardIcon() {
        ImageView imageView = this.rewardIcon;
        if (imageView != null) {
            imageView.setVisibility(0);
            // Both the icon and its layout get this listener, so a tap on either one reaches
            // onClick.
            this.rewardIcon.setOnClickListener(this);
        }
        ViewGroup viewGroup = this.rewardIconLayout;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(this);
            this.rewardIconLayout.setVisibility(0);
        }
    }

    private void showDeepTaskDoneText() {
        this.countDownText.setText(countDownTexts[2]);
    }

    private void notifyAdClick() {
        // Passes null for both string arguments and a fixed kind, then notifies the click notifier
        // shared on presenterContext after reporting.
        RewardReportHelper.reportAdClick(this.presenterContext.mAdTemplate, null, null, new AdLogInfoBuilder().setNetworkInfo(this.presenterContext.mRootContainer.getTouchCoords()).setKind(41), this.presenterContext.mReportExtData);
        this.presenterContext.mAdClickNotifier.notifyAdClick();
    }

    @Override
    public final void onBind() {
        super.onBind();
        registerRewardVerifyListener();
    }

    @Override
    public final void onPlayEnd() {
        if (this.presenterContext.mPlayEndSkipped) {
            // For a skipped play end, only landing-page-only ads hide the deep task view; other
            // skipped ads keep the views as they were bound.
            if (AdInfoHelper.shouldShowLandingPageOnly(AdInfoHelper2.getAdInfo(this.presenterContext.mAdTemplate))) {
                this.deepTaskView.setVisibility(8);
                return;
            }
            return;
        }
        // Countdown ads never reach showRewardIcon. If not yet rewarded they get the pending text;
        // if already rewarded they return with the text unchanged.
        if (PresenterContext.hasTaskCountDown(this.presenterContext.mAdTemplate) || PresenterContext.hasExtraTaskCountDown(this.presenterContext.mAdTemplate)) {
            if (!this.presenterContext.hasRewarded()) {
                TextView textView = this.countDownText;
                PresenterContext context = this.presenterContext;
                textView.setText(context.mUseSecondTaskText ? countDownTexts[1] : countDownTexts[0]);
                return;
            }
            return;
        }
        // An ad without a countdown shows the icon only once hasRewarded is true; otherwise
        // nothing changes.
        if (!this.presenterContext.hasRewarded()) {
            return;
        }
        showRewardIcon();
    }

    @Override
    public final void onClick(View view) {
        if (view == this.rewardIcon || view == this.rewardIconLayout) {
            // Click source 2 sets these taps apart from the call button's source 1; the report
            // runs only when AdConfirmTracker calls onAdClicked.
            AdConfirmTracker.handleClick(new AdConfirmTracker.AdConfirmInfo(view.getContext()).setAdTemplate(this.presenterContext.mAdTemplate).setApkDownloadHelper(this.presenterContext.mApkDownloadHelper).setNeedConfirm(false).setClickSource(2).setClickCallback(new AdConfirmTracker.ClickCallback() {
                @Override
                public final void onAdClicked() {
                    EndRewardPresenter.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        this.rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        // These are the play-end copies of the deep task view and its countdown text, the ones the
        // listener and onPlayEnd update.
        this.deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        this.countDownText = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removing the listener stops later verifications from changing the text of an unbound
        // presenter.
        RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(8);
        this.rewardIcon.setVisibility(8);
        this.deepTaskView.setVisibility(8);
    }
}

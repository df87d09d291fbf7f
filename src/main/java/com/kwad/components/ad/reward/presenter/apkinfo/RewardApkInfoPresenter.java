/*
 * Runs the install-app reward flow of a reward ad, and only when the ad template is an APK-install
 * reward; otherwise onBind returns before anything is set up. onBind creates a step group, shares
 * it through presenterContext, and registers for foreground and background changes, reward-verify
 * events and package-status events. It also binds an optional native info area and an info card,
 * each with a web presenter beside it. When the ad's package changes, the watch step completes. A
 * later return to the foreground, after the configured delay spent in the background, completes
 * the replay step and fires reward verification. Clicks go to presenterContext's click handlers,
 * and onUnbind undoes the registrations.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import app.crypto.text.StringDecryptKt;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.config.RewardAdHelper;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.live.ApkInfoPresenter;
import com.kwad.components.ad.reward.live.WebAreaPresenter;
import com.kwad.components.ad.reward.live.WebCardListener;
import com.kwad.components.ad.reward.live.WebCardPresenter;
import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.components.ad.reward.task.TaskFactory;
import com.kwad.components.ad.reward.task.steps.RewardStepGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppStatusListener;
import com.kwad.sdk.app.AppStatusManager;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.lifecycle.ForegroundListener;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.core.webview.handler.listener.WebCardCloseListener;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.ClickAreaBinder;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.RewardAreaListener;
import com.util.text.StringDecoder;

public final class RewardApkInfoPresenter extends BaseRewardPresenter
        implements ApkInfoPresenter.ApkInfoListener, AppStatusListener, WebCardCloseListener, RewardAreaListener {
    /**
     * Stays null when the layout has no native area, and then areaPresenter and webAreaPresenter
     * also stay null.
     */
    @Nullable
    private ViewGroup apkInfoArea;
    private ApkInfoPresenter cardPresenter;
    private WebCardPresenter cardWebPresenter;
    private ViewGroup cardContainer;
    @Nullable
    private ApkInfoPresenter areaPresenter;
    @Nullable
    private WebAreaPresenter webAreaPresenter;

    private static float cardScale = 0.4548105f;

    /**
     * The same object is published as presenterContext.rewardStepGroup, and onPackageChanged reads
     * it through that field.
     */
    private RewardStepGroup apkInfoController;
    private AdInfo mAdInfo;
    /**
     * Replaced in onBind and compared in milliseconds, so 15 means the user must stay away more
     * than 15000 ms.
     */
    private int verifyDelaySeconds = 15;
    /**
     * A negative value means no background time has been recorded yet, and isRewardTimeReached
     * returns false until one is.
     */
    private long backgroundTime = -1;
    /**
     * Set only after the completion toast is shown, so the not-yet-completed text can be shown
     * again on each return.
     */
    private boolean toastShown = false;

    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public void onRewardVerify() {
            // The card's cover stops only when the context says so for this template; the area's
            // cover stops whenever the area exists.
            if (cardPresenter != null && PresenterContext.shouldStopCardCover(presenterContext.mAdTemplate)) {
                cardPresenter.stopCover();
            }
            if (areaPresenter != null) {
                areaPresenter.stopCover();
            }
        }
    };

    private ForegroundListener backgroundListener = new ActivityCallback() {
        @Override
        public void onBackToForeground() {
            super.onBackToForeground();
            handleBackgroundState(true);
        }

        @Override
        public void onBackToBackground() {
            super.onBackToBackground();
            handleBackgroundState(false);
        }
    };


    @Override
    public final void onBind() {
        super.onBind();

        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 117), StringDecryptKt.decrypt(new byte[]{}, 226));
        // Without an install reward nothing is registered or bound, and the view fields stay null.
        if (!PresenterContext.isApkInstallReward(presenterContext.mAdTemplate)) {
            return;
        }

        // Kept for onPackageChanged, which matches incoming package names against this ad's
        // package.
        mAdInfo = AdInfoHelper2.getAdInfo(presenterContext.mAdTemplate);
        verifyDelaySeconds = RewardAdHelper.getVerifyDelaySeconds();
        ActivityMonitor.init();
        ActivityMonitor.register(backgroundListener);
        RewardManager.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        // The group is dispatched by install state right away, so its steps reflect whether the
        // app is already installed.
        apkInfoController = TaskFactory.createRewardStepGroup();
        presenterContext.rewardStepGroup = apkInfoController;
        RewardStepGroup.dispatchByInstall(apkInfoController, getContext(), presenterContext.mAdTemplate);

        AdBaseFrameLayout rootContainer = findViewById(R.id.ksad_root_container);
        apkInfoArea = findViewById(R.id.ksad_activity_apk_info_area_native);
        if (apkInfoArea != null) {
            // Hidden at first; the presenters given this area control whether it is shown later.
            apkInfoArea.setVisibility(View.GONE);

            areaPresenter = new ApkInfoPresenter(apkInfoArea);
            areaPresenter.setApkDownloadHelper(presenterContext.mApkDownloadHelper);
            areaPresenter.setListener(this);
            areaPresenter.bindTemplate(presenterContext.mAdTemplate, false);
            KSFrameLayout rvContainer = findViewById(R.id.ksad_right_area_webview_container);
            rvContainer.setWidthBasedRatio(false);
            KsAdWebView webView = findViewById(R.id.ksad_right_area_webview);
            // This presenter is passed as the close listener, and the native area as the view that
            // the web area works with.
            webAreaPresenter = new WebAreaPresenter(webView, apkInfoArea, presenterContext.mApkDownloadHelper, this);
            webAreaPresenter.bind(presenterContext.mAdTemplate, rootContainer);

        }
        AppStatusManager.getInstance().register(this);
        // This can return early on unsupported platforms, leaving cardPresenter null, which is why
        // the verify listener checks it.
        initApkInfoCard(rootContainer);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 163), StringDecryptKt.decrypt(new byte[]{}, 125));

        // The listeners registered in onBind are unregistered here in the same order.
        ActivityMonitor.init();
        ActivityMonitor.unregister(backgroundListener);
        RewardManager.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        AppStatusManager.getInstance().unregister(this);
        if (cardWebPresenter != null) {
            cardWebPresenter.release();
            cardWebPresenter = null;
        }
        if (areaPresenter != null) {
            areaPresenter.release();
        }
        // Clearing the shared reference makes onPackageChanged skip completion after unbind.
        presenterContext.rewardStepGroup = null;
    }


    /**
     * 切到前台时，若已安装且离开时间足够则发放奖励；切到后台时记录离开时间。
     */
    private void handleBackgroundState(final boolean isForeground) {
        // Re-dispatched on every switch so the watch-step check below sees the current install
        // state.
        RewardStepGroup.dispatchByInstall(apkInfoController, getContext(), presenterContext.mAdTemplate);
        // Only after the watch step is done does time in the background count toward the reward.
        if (apkInfoController.isWatchStepCompleted()) {
            if (isForeground) {
                boolean canReward = isRewardTimeReached();
                // Example: delay 15 s, background at 100000 ms, foreground at 116000 ms gives
                // 16000 > 15000, so the reward fires; isCompleted prevents a second reward on
                // later returns.
                if (canReward && !apkInfoController.isCompleted()) {
                    if (apkInfoController != null) {
                        apkInfoController.completeReplayStep();
                        RewardManager.getInstance().notifyRewardVerify();
                        presenterContext.rewardAdListener.onRewardVerify();
                    }
                }
                // The toast text follows canReward, so returning too early shows the not-completed
                // text.
                showVerifyToast(canReward);
            } else {
                // Each trip to the background resets the start time, so the delay must pass within
                // a single absence.
                backgroundTime = System.currentTimeMillis();
            }
        } else {
            if (isForeground) {
                // Returning before the watch step is done always shows the not-completed text.
                showVerifyToast(false);
            }
        }
    }

    /**
     * 显示激励文案
     *
     * @param isCompleted 是否已完成任务
     */
    private void showVerifyToast(boolean isCompleted) {
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 153),
                StringDecoder.decode(new byte[]{}, 224) + toastShown + StringDecoder.decode(new byte[]{}, 186) + isCompleted);
        // Once the completion text has appeared, no toast of either kind is shown again.
        if (toastShown) {
            return;
        }

        String text = isCompleted ? StringDecryptKt.decrypt(new byte[]{}, 161) :
                StringDecoder.decode(new byte[]{}, 43);
        ToastUtil.show(getContext(), text, 0);
        if (isCompleted) {
            toastShown = true;
        }
    }

    private void notifyRewardState(boolean openWeb) {
        // The click type is 1 when a web view should open and 153 otherwise; onInstallClick maps
        // its flag the same way.
        presenterContext.handleAdClick(1, getContext(), openWeb ? 1 : 153, 1);
    }


    private boolean isRewardTimeReached() {
        LogDispatcher.d(StringDecoder.decode(new byte[]{}, 49), StringDecryptKt.decrypt(new byte[]{}, 252) + backgroundTime);
        if (backgroundTime < 0) {
            return false;
        }
        // Strictly greater, so an absence of exactly 15000 ms with the default delay is not
        // enough.
        return (System.currentTimeMillis() - backgroundTime) > verifyDelaySeconds * 1000;
    }

    @Override
    public void onAreaClick(View view) {
        // Area clicks need a valid template, while card clicks in onCardClick go through without
        // this check.
        if (AdTemplateHelper.isAdTemplateValid(presenterContext.mAdTemplate)) {
            notifyRewardState(false);
        }
    }

    @Override
    public void onCardClick(View view) {
        notifyRewardState(true);
    }

    @Override
    public void onInstallClick(boolean completed, int status) {
        // The status argument is not used; only the completed flag picks the click type.
        presenterContext.handleInstallClick(1, getContext(), completed ? 1 : 153, 1);
    }

    @Override
    public void onUninstalled(String packageName) {

    }

    @Override
    public void onPackageChanged(String packageName) {
        // Events for any other package are ignored.
        if (!TextUtils.equals(AdInfoHelper.getAppPackageName(mAdInfo), packageName)) {
            return;
        }
        // Works only while bound, since onUnbind clears rewardStepGroup, and only for install
        // rewards.
        if (presenterContext.rewardStepGroup != null && PresenterContext.isApkInstallReward(presenterContext.mAdTemplate)) {
            presenterContext.rewardStepGroup.completeWatchStep();
            ActivityMonitor.init();
            // If the install finishes while the app is away, the delay starts now; otherwise it
            // starts on the next background switch in handleBackgroundState.
            if (!ActivityMonitor.isAppOnForeground()) {
                backgroundTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onWebViewEvent(@Nullable CardInfo cardInfo) {

    }

    /**
     * 初始化ApkInfoCard。
     * 包含初始化视图和数据绑定。
     */
    private void initApkInfoCard(AdBaseFrameLayout rootContainer) {

        // 1. 判断右侧Card平台
        getContext();
        // On an unsupported platform no card is built, so cardPresenter and cardWebPresenter stay
        // null.
        if (!DeviceUtil.isPlatformSupported()) {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 194));
            return;
        }

        // 2. 初始化ApkInfo卡片容器
        ViewStub stubView = findViewById(R.id.ksad_reward_apk_info_stub);

        // The stub must be inflated before the card container and card root below can be found.
        stubView.inflate();
        int containerId = R.id.ksad_reward_apk_info_card_native_container;
        cardContainer = findViewById(containerId);

        cardContainer.setClickable(true);
        // The container is bound with this presenter as its RewardAreaListener.
        new ClickAreaBinder(cardContainer, this);
        // 3. 计算Card size
        final KSFrameLayout cardRoot = findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));

        float cardHeight = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        cardRoot.post(new Task() {
            @Override
            public void doTask() {
                cardRoot.getHeight();
            }
        });
        // 4. Card绑定Presenter
        cardContainer = findViewById(containerId);

        // The card uses the same download helper and listener as the native area, so clicks on
        // either go through the same handlers.
        cardPresenter = new ApkInfoPresenter(cardContainer);
        cardPresenter.setApkDownloadHelper(presenterContext.mApkDownloadHelper);
        cardPresenter.setListener(this);
        cardPresenter.bindTemplate(presenterContext.mAdTemplate, false);

        KsAdWebView h5CardContainer = findViewById(R.id.ksad_reward_apk_info_card_h5);
        cardWebPresenter = new WebCardPresenter(h5CardContainer, cardContainer, presenterContext.mApkDownloadHelper, this);
        // Button text changes on the web card are copied onto the native card's start button, with
        // the given status.
        cardWebPresenter.setListener(new WebCardListener() {
            @Override
            public void onButtonStatusChanged(String buttonText, int status) {
                int adStatus = AdInfoHelper2.getAdInfo(presenterContext.mAdTemplate).status;
                LogDispatcher.d(StringDecoder.decode(new byte[]{}, 16), StringDecryptKt.decrypt(new byte[]{}, 148) + adStatus);
                cardPresenter.setStartButtonText(buttonText, status);
            }
        });
        cardWebPresenter.bind(presenterContext.mAdTemplate, rootContainer);

    }

}

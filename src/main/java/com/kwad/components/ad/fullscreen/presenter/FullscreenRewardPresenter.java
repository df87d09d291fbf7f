/*
 * Builds the presenter tree for a full-screen ad page when it is constructed. It picks one render
 * path (live TK, TK image, full-screen TK, or the native default set) and records that choice in
 * the shared PresenterContext. On the TK paths it registers a single load listener; on certain
 * failure reasons that listener falls back to adding the default presenters. As a dialog-state
 * listener it pauses media while a dialog shows and resumes it on dismiss. Back presses go to the
 * template, back-press and live TK presenters in turn.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenPageHost;
import com.kwad.components.ad.fullscreen.presenter.card.LimitedCardPresenter;
import com.kwad.components.ad.fullscreen.jscard.FullScreenTkCardPresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.LiveTkPresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.TkImagePresenter;
import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BaseRewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardCallbackPresenter;
import com.kwad.components.ad.reward.presenter.RewardControlPresenter;
import com.kwad.components.ad.reward.presenter.RewardDetailPresenter;
import com.kwad.components.ad.reward.presenter.RewardEventPresenter;
import com.kwad.components.ad.reward.presenter.RewardFinishPresenter;
import com.kwad.components.ad.reward.presenter.RewardLayoutPresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.ad.reward.presenter.RewardTaskPresenter;
import com.kwad.components.ad.reward.presenter.TemplatePresenter;
import com.kwad.components.ad.reward.presenter.backpress.BackPressPresenter;
import com.kwad.components.ad.reward.presenter.endcard.EndCardPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailExtraPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter;
import com.kwad.components.ad.reward.presenter.status.StatusPresenter;
import com.kwad.components.ad.reward.presenter.task.TaskCompletePresenter;
import com.kwad.components.ad.reward.presenter.task.TaskProgressPresenter;
import com.kwad.components.ad.reward.presenter.task.TaskStepPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkCardPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkDetailPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkVideoPresenter;
import com.kwad.components.core.dialog.secondconfirm.DialogStateListener;
import com.kwad.components.core.secondconfirm.DialogStateManager;
import com.kwad.components.core.page.PageHost;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkLoadListener;
import com.kwad.components.core.webview.tachikoma.load.TkLoadListenerManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.DeviceUtil;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * compareTo orders instances by getPriority, so this class can be sorted among other play-end page
 * listeners.
 */
public final class FullscreenRewardPresenter extends BaseRewardPresenter implements PlayEndPageListener, DialogStateListener {

    /**
     * Null unless addDefaultPresenters has run; onBackPressed checks for null before using it.
     */
    @Nullable
    private TemplatePresenter templatePresenter;
    /**
     * Set only when back-press handling is enabled for the ad and the device is in portrait.
     */
    @Nullable
    private BackPressPresenter backPressPresenter;
    /**
     * Holds a LiveTkPresenter, set only on the live render path; onBackPressed consults it last.
     */
    private TkVideoPresenter liveTkPresenter;
    private TkCardPresenter tkImagePresenter;
    private PageHost bindingContext;
    private TkLoadListener tkLoadListener;
    private FrameLayout playLayout;
    /**
     * Guard shared by the pre-render step and the TK failure fallback, so the reward callback
     * presenter is never added twice.
     */
    private boolean presenterAdded = false;
    private ViewGroup rootView;
    private FullscreenPageHost fullscreenHost;

    /**
     * The fields must be assigned before selectRenderType runs, because that method reads
     * fullscreenHost, callerContext and rootView. The whole presenter tree is therefore built
     * here, before onCreate.
     */
    public FullscreenRewardPresenter(PageHost pageHost, ViewGroup viewGroup, FullscreenPageHost fullscreenPageHost, PresenterContext callerContext) {
        this.bindingContext = pageHost;
        this.fullscreenHost = fullscreenPageHost;
        this.rootView = viewGroup;
        this.callerContext = callerContext;
        this.selectRenderType();
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if other is not a PlayEndPageListener.
        return this.comparePriority((PlayEndPageListener) other);
    }

    @Override
    public final void dismiss() {
        // Reverses show(): it clears the dialog flag and lets media resume.
        this.callerContext.setDialogShowing(false);
        this.callerContext.resumeMedia();
    }

    /**
     * Returns true as soon as one handler consumes the press, and later handlers are not asked.
     * For example, if the template presenter returns true, the back-press and live TK presenters
     * are skipped. A null handler is passed over.
     */
    public final boolean onBackPressed() {
        if (this.templatePresenter == null || !this.templatePresenter.onBackPressed()) {
            if (this.backPressPresenter == null || this.backPressPresenter.handleBackPress() != BackPressHandleResult.HANDLED) {
                if (this.liveTkPresenter == null || this.liveTkPresenter.handleBackPress() != BackPressHandleResult.HANDLED) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Cached here; getPlayLayout repeats the lookup if this has not run yet.
        this.playLayout = (FrameLayout) this.rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.callerContext.addPlayEndPageListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Undoes the registrations made in selectRenderType, addDefaultPresenters and
        // getTkLoadListener.
        this.callerContext.removePlayEndPageListener(this);
        DialogStateManager.getInstance().removeListener(this);
        TkLoadListenerManager.getInstance().removeListener(this.tkLoadListener);
    }

    @Override
    public final void onVideoPlayStart() {
        this.callerContext.setVideoStarted(true);
    }

    @Override
    public final void show() {
        // Pauses media before marking the dialog as showing; dismiss does the reverse.
        this.callerContext.pauseMedia();
        this.callerContext.setDialogShowing(true);
    }

    /**
     * Returns true only when the TK switch is on, the ad is not a plat-detail ad, and a matrix
     * template with renderType 1 exists. A closed switch and a missing or different template are
     * reported to RewardMonitor. A plat-detail ad returns false without a report.
     */
    private static boolean canRenderTk(PresenterContext presenterContext) {
        if (!ConfigManager.isTkEnabled()) {
            RewardMonitor.reportTkRenderFail(presenterContext.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            return false;
        }

        boolean platDetailAd = AdInfoHelper.isPlatDetailAd(AdTemplateHelper.getAdInfo(presenterContext.mAdTemplate));
        if (platDetailAd) {
            return false;
        }
        AdMatrixInfo.BaseMatrixTemplate matrixTemplate = AdCoverHelper.getMatrixTemplate(presenterContext.mAdTemplate);
        if (matrixTemplate != null && matrixTemplate.renderType == 1) {
            return true;
        }
        RewardMonitor.reportTkRenderFail(presenterContext.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
        return false;
    }

    // Adds the reward callback presenter at most once.
    private void addPresenterOnce(FullscreenRewardPresenter fullscreenRewardPresenter) {
        // With a non-delayed host, addPreRenderPresenters adds the callback presenter during
        // construction. A later TK-failure or default-path call then returns here without adding
        // another.
        if (this.presenterAdded) {
            return;
        }

        fullscreenRewardPresenter.addPresenter(new RewardCallbackPresenter(this.callerContext), true);
        this.presenterAdded = true;
    }

    private void addDefaultPresenters() {
        // Unregisters the TK listener, so the manager delivers no further TK callbacks that would
        // run this method again.
        TkLoadListenerManager.getInstance().removeListener(this.tkLoadListener);
        // The dialog-state listener is registered only on the default path, so show and dismiss
        // are driven only here.
        DialogStateManager.getInstance().addListener(this);

        AdTemplate adTemplate = this.fullscreenHost.getAdTemplate();
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        // Landscape counts only when the host asks for it and the device is not in portrait; in
        // that case ActionBarPresenter is skipped.
        boolean landscape = this.fullscreenHost.isLandscape() && !DeviceUtil.isOrientationPortrait();

        // A delayed host defers the callback presenter from the pre-render step to here.
        if (this.fullscreenHost.isPresenterDelayed) {
            this.addPresenterOnce(this);
        }
        // The rest are added in a fixed sequence, some gated by flags on the ad info or template.
        this.addPresenter(new RewardPlayPresenter(), true);

        if (AdInfoHelper.isRewardDetailEnabled(adInfo)) {
            this.addPresenter(new RewardDetailPresenter(), true);
        }
        this.addPresenter(new RewardControlPresenter(), true);
        this.addPresenter(new PlatDetailPresenter(), true);
        if (AdCoverHelper.isTkDetailEnabled(adInfo)) {
            this.addPresenter(new TkDetailPresenter(), true);
        }
        if (!landscape) {
            this.addPresenter(new ActionBarPresenter(), true);
        }

        this.addPresenter(new StatusPresenter(), true);

        if (AdCoverHelper.isLimitedCardEnabled(adTemplate)) {
            this.addPresenter(new LimitedCardPresenter(), true);
        }

        if (AdInfoHelper.isPlatDetailAd(adInfo)) {
            this.addPresenter(new PlatDetailExtraPresenter(), true);
        }
        this.addPresenter(new RewardEventPresenter(), true);
        // The four task presenters are added together or not at all.
        if (AdInfoHelper.isTaskEnabled(adInfo)) {
            this.addPresenter(new TaskStepPresenter(), true);
            this.addPresenter(new TaskProgressPresenter(), true);
            this.addPresenter(new RewardTaskPresenter(), true);
            this.addPresenter(new TaskCompletePresenter(), true);
        }

        // Kept in a field so onBackPressed can offer it the press first.
        this.templatePresenter = new TemplatePresenter(adTemplate, false, false);
        this.addPresenter(this.templatePresenter, true);
        this.addPresenter(new PluginLoaderHelper(), true);
        this.addPresenter(new FullscreenPlayEndPresenter(), true);

        this.addPresenter(new EndCardPresenter(adTemplate, false), true);
        this.addPresenter(new RewardLayoutPresenter(adInfo, this.rootView), true);
        this.addPresenter(new RewardFinishPresenter(), true);
    }

    private void addFullscreenTkPresenter() {
        this.addPresenter(new FullScreenTkCardPresenter(), true);
    }

    private void addLiveTkPresenter() {
        // Kept in a field so onBackPressed can route back presses to the live TK view.
        this.liveTkPresenter = new LiveTkPresenter();
        this.attachPresenter(this.liveTkPresenter);
    }

    private void addTkImagePresenter() {
        this.tkImagePresenter = new TkImagePresenter();
        this.attachPresenter(this.tkImagePresenter);
    }

    /**
     * Runs before the render type is chosen, so its presenters are present on every path.
     */
    private void addPreRenderPresenters() {
        AdInfo adInfo = this.fullscreenHost.getAdInfo();

        if (!this.fullscreenHost.isPresenterDelayed) {
            this.addPresenterOnce(this);
        }

        // Back-press handling needs both the ad flag and a portrait device.
        if (AdCoverHelper.isBackPressEnabled(adInfo) && DeviceUtil.isOrientationPortrait()) {
            this.backPressPresenter = new BackPressPresenter();
            this.addPresenter(this.backPressPresenter, true);
        }
    }

    /**
     * Checks in priority order: live ad, TK image ad, full-screen TK, then default. A null host
     * returns before anything is added or any render result is set.
     */
    private void selectRenderType() {
        if (this.fullscreenHost == null) {
            return;
        }

        this.addPreRenderPresenters();

        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        boolean shouldShowLiveAd = AdInfoHelper.shouldShowLiveAd(adInfo);
        boolean isTkImage = AdCoverHelper.isTkImageAd(adInfo);
        if (shouldShowLiveAd) {
            this.callerContext.setRenderResult(RewardRenderResult.LIVE_TK);
            TkLoadListenerManager.getInstance().addListener(this.getTkLoadListener());
            this.addLiveTkPresenter();
            return;
        }

        if (isTkImage) {
            TkLoadListenerManager.getInstance().addListener(this.getTkLoadListener());
            this.callerContext.setRenderResult(RewardRenderResult.TK_IMAGE);
            this.addTkImagePresenter();
            return;
        }

        // canRenderTk may report a render failure to RewardMonitor before returning false.
        boolean canRenderTk = FullscreenRewardPresenter.canRenderTk(this.callerContext);
        if (canRenderTk) {
            this.callerContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            this.addFullscreenTkPresenter();
            TkLoadListenerManager.getInstance().addListener(this.getTkLoadListener());
        } else {
            // No TK path applies, so the native presenters are built right away and no TK listener
            // is registered.
            this.callerContext.setRenderResult(RewardRenderResult.DEFAULT);
            this.addDefaultPresenters();
        }
    }

    /**
     * Subtracts the other priority from this one. Since getPriority returns 0, another listener
     * with priority 5 gives -5, which sorts this instance first.
     */
    private int comparePriority(PlayEndPageListener endPageImpl) {
        return this.getPriority() - endPageImpl.getPriority();
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    /**
     * Created lazily and reused, so every add and remove on TkLoadListenerManager passes the same
     * object.
     */
    private TkLoadListener getTkLoadListener() {
        if (this.tkLoadListener == null) {
            this.tkLoadListener = new TkLoadListener() {

                @Override
                public final void onTkLoadSuccess(String s, long loadTime, long renderTime, long totalTime) {
                    // Flags TK success in the shared context for other presenters to read.
                    FullscreenRewardPresenter.this.callerContext.tkLoaded = true;
                }

                // Falls back to the native presenters when the TK view cannot be used.
                @Override
                public final void onTkLoadFailed(String s) {
                    // Two failure reasons restore the play layout into the page before the
                    // defaults are built. A third resets the render result to DEFAULT first. Any
                    // other reason leaves the TK presenters in place and adds nothing.
                    if (oOOo0oOo.oOOo0oOo(new byte[]{}, 26).equals(s) || oOOo0oOo.oOOo0oOo(new byte[]{}, 218).equals(s)) {
                        FullscreenRewardPresenter.this.addPresenterOnce(FullscreenRewardPresenter.this);
                        PresenterContext.restorePlayLayout(FullscreenRewardPresenter.this.getContext(), FullscreenRewardPresenter.this.callerContext, FullscreenRewardPresenter.this.getPlayLayout());
                        FullscreenRewardPresenter.this.addDefaultPresenters();
                    } else if (oOOo0oOo.oOOo0oOo(new byte[]{}, 163).equals(s)) {
                        FullscreenRewardPresenter.this.addPresenterOnce(FullscreenRewardPresenter.this);
                        FullscreenRewardPresenter.this.callerContext.setRenderResult(RewardRenderResult.DEFAULT);
                        FullscreenRewardPresenter.this.addDefaultPresenters();
                    }
                }
            };
        }
        return tkLoadListener;
    }

    private FrameLayout getPlayLayout() {
        // Looks up the layout lazily, in case a failure callback arrives before onCreate has
        // cached it.
        if (this.playLayout == null) {
            this.playLayout = (FrameLayout) this.rootView.findViewById(R.id.ksad_reward_play_layout);
        }

        return this.playLayout;
    }

}

/*
 * Hosts the video template in the reward card container: onCreate finds the container, onShow
 * reveals it unless a render failure has hidden it, and onRenderFailed reports the failure and
 * hides it. bindComponents registers the data, close and play-state handlers. Play-state callbacks
 * from the script drive presenterContext.playEvent, the play and error monitors, and the
 * template's current play time. Skips are applied on the UI thread, and fillCloseParams gives the
 * script the screen size in density-independent units.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.model.AdModelHelper;
import com.kwad.components.ad.reward.monitor.ErrorMonitor;
import com.kwad.components.ad.reward.monitor.PlayMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.TkPlayStateHandler;
import com.kwad.components.core.webview.tachikoma.PluginLoaderHelper;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.model.TKResultInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.components.core.webview.tachikoma.data.TachikomaConfig;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.result.JsResult;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.l.y.dlJG;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * Extends TkBasePresenter rather than TkCardPresenter, so it has none of the card presenter's
 * prefetch, ad switching or cardVisible handling.
 */
public class TkVideoPresenter extends TkBasePresenter {
    private FrameLayout tkContainer;
    /**
     * Set by onRenderFailed and never cleared, so later onShow calls keep the container hidden.
     */
    private boolean renderFailed = false;

    private void setContainerVisible(boolean visible) {
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onShow() {
        super.onShow();
        if (!renderFailed) {
            setContainerVisible(true);
        }
    }

    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult handleBackPress() {
        return dialogPresenter == null ? BackPressHandleResult.NOT_HANDLED : dialogPresenter.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return oOOo0oOo.oOOo0oOo(new byte[]{}, 39);
    }

    @Override
    public String getTkTemplateId() {
        return AdCoverHelper.getTkTemplateIdVideo(((AdPresenterContext) presenterContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must run before onShow, which changes this container's visibility.
        tkContainer = (FrameLayout) findViewById(getContainerId());
    }

    @Override
    public final void bindComponents(ComponentRegistry registry, AdWebCardHelper cardHelper) {
        super.bindComponents(registry, cardHelper);
        registry.register(createDataHandler());
        registry.register(new TkCloseHandler(new TkCloseHandler.Callback() {
            @Override
            public void onCallback() {
                AdModelHelper.closeRewardPage(presenterContext.mContext);
            }
        }));
        registry.register(new TkPlayStateHandler() {
            @Override
            public void onPlayStart(TKResultInfo resultInfo) {
                // Forwards the start to the play event and reports it together with the page enter
                // time.
                super.onPlayStart(resultInfo);
                presenterContext.playEvent.onVideoPlayStart();
                PlayMonitor.reportPlayStart(presenterContext.monitorParams,
                        ((AdPresenterContext) presenterContext).mAdTemplate, presenterContext.mPageEnterTime);
            }

            @Override
            public void onPlayEnd(TKResultInfo resultInfo) {
                super.onPlayEnd(resultInfo);
                presenterContext.playEvent.onVideoPlayEnd();
                ((AdPresenterContext) presenterContext).mAdTemplate.setmCurPlayTime(-1L);
                RewardPresenterHelper.handleDownloadClick(presenterContext);
            }

            @Override
            public void onPlayError(TKResultInfo resultInfo) {
                super.onPlayError(resultInfo);
                // The long reason value is narrowed to int for the play event but passed to the
                // monitor unchanged.
                long errorReasonValue = resultInfo.getErrorReasonValue();
                presenterContext.playEvent.onVideoPlayError(
                        resultInfo.errorCode,
                        (int) errorReasonValue
                );
                PlayMonitor.reportPlayError(
                        presenterContext.monitorParams,
                        ((AdPresenterContext) presenterContext).mAdTemplate,
                        presenterContext.errorInfo,
                        resultInfo.errorCode,
                        errorReasonValue
                );
                ErrorMonitor.reportPlayError(
                        presenterContext.monitorParams,
                        TkVideoPresenter.this.mAdTemplate
                );
            }

            @Override
            public void onPlayProgress(TKResultInfo resultInfo) {
                super.onPlayProgress(resultInfo);
                ((AdPresenterContext) presenterContext).mAdTemplate.setmCurPlayTime(resultInfo.total);
            }
        });
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        super.onRenderFailed(reason);
        ErrorMonitor.reportRenderFailed(mAdTemplate, reason);
        renderFailed = true;
        setContainerVisible(false);
    }

    @Override
    public final void onVideoSkip(TachikomaCallInfo callInfo) {
        LogDispatcher.d(
                dlJG.oOOo0oOo(new byte[]{}, 225),
                oOOo0oOo.oOOo0oOo(new byte[]{}, 240) + callInfo.skipSeconds
        );
        // The skip is posted to the UI thread, unlike in the card presenter, which applies it
        // directly. Seconds are converted the same way there, so 5 seconds becomes 5000 ms.
        IoUtils.postOnUiThread(new Task() {
            @Override
            public void doTask() {
                if (presenterContext != null &&
                        presenterContext.playEvent != null) {
                    long skipTimeMills = callInfo.skipSeconds * 1000L;
                    presenterContext.playEvent.onVideoSkipToEnd(skipTimeMills);
                }
                RewardPresenterHelper.handleDownloadClick(presenterContext);
            }
        });
    }

    @Override
    public final void fillCloseParams(JsCloseHandler.CloseParams closeParams) {
        // Screen size converted to density-independent units
        final float scale = DisplayUtils.getDensity(getContext());
        final float realHeight = DisplayUtils.getScreenHeight(getContext());
        final int width = DisplayUtils.getScreenWidth(getContext());
        // Adding 0.5 before the int cast rounds to the nearest unit: at density 3.0, 1080 px gives
        // 360, and 1082 px gives 360.67 + 0.5, which truncates to 361.
        closeParams.width = (int) (width / scale + 0.5f);
        closeParams.height = (int) (realHeight / scale + 0.5f);
    }

    private PluginLoaderHelper createDataHandler() {
        return new PluginLoaderHelper() {
            @Override
            public void handleCall(String s, @NonNull JsResult jsResult) {
                // Replies to each data call with a freshly read card config.
                super.handleCall(s, jsResult);
                TachikomaConfig config = new TachikomaConfig();
                config.cardConfig = AdModelHelper.getCardConfig();
                jsResult.put(config);
            }
        };
    }

    @Override
    public final void onTemplateChanged(AdTemplate newAdTemplate) {
    }

    @Override
    public final boolean isVideoCard() {
        // Marks this presenter as the video card for code that checks this flag.
        return true;
    }
}

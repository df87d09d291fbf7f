/*
 * Drives the card template area of the reward page. onCreate finds the container, and onShow
 * reveals it unless a render has failed; once onRenderFailed sets renderFailed, the container
 * stays hidden and presenterContext.cardVisible mirrors that state. While bound, onAdsLoaded keeps
 * the prefetched ads and sends the current template plus their templates to the script side, and
 * onCardSelected later uses those kept ads to switch to another ad. bindComponents registers the
 * script handlers and creates the scriptHandler that tkStateListener pushes play state through, so
 * state pushes do nothing before that call.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.jsbridge.AdListHandler;
import com.kwad.components.ad.reward.card.PageEndListener;
import com.kwad.components.ad.reward.interaction.RewardCallback;
import com.kwad.components.ad.reward.interaction.RewardDataJsHandler;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.listener.PlayableConfig;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.model.AdModelHelper;
import com.kwad.components.ad.reward.monitor.ErrorMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.prefetch.AdItem;
import com.kwad.components.core.prefetch.PrefetchListener;
import com.kwad.components.core.webview.jshandler.JsOrientationHandler;
import com.kwad.components.core.webview.jshandler.JsPayloadListener;
import com.kwad.components.core.webview.tachikoma.PluginLoaderHelper;
import com.kwad.components.core.webview.tachikoma.ScriptHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.components.core.webview.tachikoma.data.TachikomaConfig;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.components.core.webview.tachikoma.state.TkStateListener;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.core.webview.result.JsResult;
import com.kwad.sdk.functions.ActionConsumer;
import com.kwad.sdk.mvp.AdPresenterContext;
import com.l.y.dlJG;

import java.util.ArrayList;
import java.util.List;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * Acts as a PlayableListener, so a playable taking over hides the card, and as a PrefetchListener,
 * so loaded ads and selections reach it. onShow registers it for both, and onUnbind removes both
 * registrations.
 */
public class TkCardPresenter extends TkBaseCardPresenter implements PlayableListener, PrefetchListener {
    public FrameLayout tkContainer;
    /**
     * Set only by onRenderFailed and never cleared here; each show path checks it, so a failed
     * render stays hidden for the rest of the presenter's life.
     */
    private boolean renderFailed = false;

    /**
     * Holds the ads last accepted by onAdsLoaded, so onCardSelected can look up the selected
     * creative among them.
     */
    private List<AdItem> adItems;
    /**
     * Stays null until bindComponents runs, which makes tkStateListener a no-op before then.
     */
    private ScriptHandler scriptHandler;
    private final TkStateListener tkStateListener = new TkStateListener() {
        @Override
        public void onStateChange() {
            if (scriptHandler != null) {
                TachikomaInfo info = new TachikomaInfo();
                info.playFlag = presenterContext.playStarted ? 1 : 0;
                scriptHandler.sendInfo(info);
            }
        }
    };

    /**
     * Logs the requested value before the null check, so it logs even when there is no container
     * to change.
     */
    private void setContainerVisible(boolean visible) {
        LogDispatcher.d(
                oOOo0oOo.oOOo0oOo(new byte[]{}, 136),
                dlJG.oOOo0oOo(new byte[]{}, 119) + visible);
        if (tkContainer == null) {
            return;
        }
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onShow() {
        super.onShow();
        // A failed render is never shown again, and cardVisible is set from the same flag so the
        // shared context also sees the card as hidden.
        if (!renderFailed) {
            setContainerVisible(true);
        }
        presenterContext.cardVisible = !renderFailed;
        // Both registrations are undone in onUnbind.
        presenterContext.addPrefetchListener(this);
        RewardManager.getInstance().addListener(this);
    }

    @Override
    public final void showContainer() {
        // Uses the same guard as onShow, so the container stays hidden after a render failure.
        if (!renderFailed && tkContainer != null) {
            tkContainer.setVisibility(View.VISIBLE);
        }
    }

    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    /**
     * Without a dialog presenter the back press is reported as not handled, leaving it to the
     * page.
     */
    public final BackPressHandleResult handleBackPress() {
        return dialogPresenter == null ? BackPressHandleResult.NOT_HANDLED : dialogPresenter.handleBackPress();
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTKReaderScene() {
        return dlJG.oOOo0oOo(new byte[]{}, 204);
    }

    @Override
    public String getTkTemplateId() {
        // TkLandscapePresenter overrides this and getTKReaderScene to reuse all other card
        // behaviour.
        return AdCoverHelper.getTkTemplateIdCard(((AdPresenterContext) presenterContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must run before onShow and the other visibility paths; if the lookup returns null, each
        // of them skips the container.
        tkContainer = (FrameLayout) findViewById(getContainerId());
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        presenterContext.removePrefetchListener(this);
        RewardManager.getInstance().removeListener(this);
    }

    @Override
    public final void onCardSelected(@Nullable CardInfo cardInfo) {
        // Switch to the chosen ad unless it was already shown
        if (cardInfo != null && !AdInfoHelper2.containsCreative(presenterContext.mAdResultData.getProceedTemplateList(),
                cardInfo.creativeId, cardInfo.adStyle)) {
            // A selected template that was not preloaded cannot be switched to yet, so the play
            // event is told that no next ad is available.
            if (cardInfo.adTemplate != null && !cardInfo.isPreloaded) {
                presenterContext.playEvent.onNextAdUnavailable();
                return;
            }
            // Looks up the ad by creative id among the ads kept by onAdsLoaded; if none matches,
            // nothing happens and no unavailable event fires.
            AdItem adItem = PresenterContext.findAdItem(adItems, cardInfo.creativeId);
            if (adItem != null) {
                presenterContext.switchAd(adItem);
            }
            return;
        }
        // Reached for a null selection, or for one whose creative is already in the proceed list.
        presenterContext.playEvent.onNextAdUnavailable();
    }

    @Override
    public final void onAdsLoaded(@Nullable List<AdItem> adItems) {
        // On an empty list or a missing dialog presenter, nothing is kept and adItems retains its
        // earlier value.
        if (adItems == null || adItems.size() == 0 || dialogPresenter == null) {
            return;
        }
        this.adItems = adItems;
        List<AdTemplate> adTemplates = buildTemplateList(adItems, ((AdPresenterContext) presenterContext).mAdTemplate);
        AdWebCardHelper webCardHelper = dialogPresenter.getWebCardHelper();
        if (webCardHelper != null) {
            webCardHelper.setAdTemplateList(adTemplates);
        }
        AdListHandler adListHandler = dialogPresenter.getAdListHandler();
        // Without an ad list handler the dialog presenter loads the templates itself; with one,
        // the list is sent through the handler.
        if (adListHandler == null) {
            dialogPresenter.loadAdTemplates(adTemplates);
        } else {
            adListHandler.sendAdList(adTemplates);
        }
    }

    @Override
    public final void onRequestResult(final int adNum) {
        // ignore
    }

    @Override
    public final void onError(final int code, final String message) {
        // ignore
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        super.onRenderFailed(reason);
        ErrorMonitor.reportRenderFailed(mAdTemplate, reason);
        LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 4),
                dlJG.oOOo0oOo(new byte[]{}, 197));
        // From here on, onShow, showContainer and onPlayableVisibility all leave the container
        // hidden.
        renderFailed = true;
        presenterContext.cardVisible = false;
        setContainerVisible(false);
    }

    @Override
    public final void onTemplateChanged(AdTemplate newAdTemplate) {
    }

    @Override
    public final void bindComponents(ComponentRegistry registry, AdWebCardHelper cardHelper) {
        super.bindComponents(registry, cardHelper);
        // Reward events coming from the script are forwarded to onCardSelected.
        registry.register(new RewardDataJsHandler(new RewardCallback() {
            @Override
            public void onEventReceived(RewardEvent event) {
                LogDispatcher.d(dlJG.oOOo0oOo(new byte[]{}, 91),
                        dlJG.oOOo0oOo(new byte[]{}, 165) + event.getAction());
                TkCardPresenter.this.onCardSelected(event);
            }
        }));
        // The handler exists before the state listener is added, so the first state change already
        // has a handler to push through.
        scriptHandler = createPlayableHandler();
        presenterContext.addStateListener(tkStateListener);
        registry.register(scriptHandler);
        registry.register(new TkCloseHandler(new TkCloseHandler.Callback() {
            @Override
            public void onCallback() {
                AdModelHelper.closeRewardPage(presenterContext.mContext);
            }
        }));
        registry.register(createDataHandler());
        final JsOrientationHandler orientationHandler = new JsOrientationHandler(new JsPayloadListener() {
            @Override
            public void onPayload(JsOrientationHandler handler, String payload) {
                // Only a payload equal to one fixed value updates the handler; any other payload
                // is ignored.
                if (TextUtils.equals(payload, dlJG.oOOo0oOo(new byte[]{}, 86))) {
                    // Orientation switching is enabled only when the ad info allows it, the local
                    // setting enables it and the page orientation value is 0; any one of these
                    // failing disables it.
                    final boolean orientationEnabled =
                            PresenterContext.isAdInfoEnabled(AdInfoHelper2.getAdInfo(((AdPresenterContext) presenterContext).mAdTemplate))
                                    && LocalConfig.isOrientationSwitchEnabled()
                                    && presenterContext.mScreenOrientation == 0;
                    handler.setOrientationEnabled(orientationEnabled);
                }
            }
        });
        registry.register(orientationHandler);
    }

    private ScriptHandler createPlayableHandler() {
        return new ScriptHandler() {
            @Override
            public void handleCall(String s, @NonNull JsResult jsResult) {
                super.handleCall(s, jsResult);
                TachikomaInfo info = new TachikomaInfo();
                info.playFlag = presenterContext.playStarted ? 1 : 0;
                jsResult.put(info);
            }
        };
    }

    private PluginLoaderHelper createDataHandler() {
        return new PluginLoaderHelper() {
            @Override
            public void handleCall(String s, @NonNull JsResult jsResult) {
                super.handleCall(s, jsResult);
                TachikomaConfig config = new TachikomaConfig();
                config.cardConfig = AdModelHelper.getCardConfig();
                jsResult.put(config);
            }
        };
    }

    /**
     * Puts the current template first. Example: with current ad A and loaded items B and C, the
     * result is [A, B, C].
     */
    private static List<AdTemplate> buildTemplateList(List<AdItem> adItems, AdTemplate adTemplate) {
        List<AdTemplate> templateList = new ArrayList<>();
        templateList.add(adTemplate);
        List<AdTemplate> adItemTemplateList = AdItem.toTemplates(adItems);
        templateList.addAll(adItemTemplateList);
        return templateList;
    }

    @Override
    public final void onPageHidden() {
    }

    @Override
    public final void onWebClose(WebCloseStatus webCloseStatus) {
        super.onWebClose(webCloseStatus);
    }

    @Override
    public final void onVideoSkip(TachikomaCallInfo callInfo) {
        // Applies the skip to the play event, runs the download-click handling and tells every
        // page-end listener that the page ended, all on the calling thread.
        LogDispatcher.d(
                oOOo0oOo.oOOo0oOo(new byte[]{}, 218),
                oOOo0oOo.oOOo0oOo(new byte[]{}, 229) + callInfo.skipSeconds);
        if (presenterContext != null && presenterContext.playEvent != null) {
            // Multiplying by 1000L keeps the arithmetic in long, so 3 seconds becomes 3000 ms.
            long skipTimeMills = callInfo.skipSeconds * 1000L;
            presenterContext.playEvent.onVideoSkipToEnd(skipTimeMills);
        }
        RewardPresenterHelper.handleDownloadClick(presenterContext);
        PresenterContext.forEachListener(presenterContext.adListHolder, new ActionConsumer<PageEndListener>() {
            @Override
            public void accept(PageEndListener listener) {
                listener.onPageEnd();
            }
        });
    }

    @Override
    public final void onPlayableVisibility(PlayableSource type, @Nullable PlayableConfig playableConfig) {
        // A playable hides the card, and it reappears only through onShow or showContainer.
        if (!renderFailed && tkContainer != null) {
            tkContainer.setVisibility(View.GONE);
        }
    }
}

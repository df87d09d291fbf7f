/*
 * Hosts a Tachikoma-rendered interstitial page inside the presenter lifecycle and routes page
 * events back to the shared presenter. onCreate builds the page manager, onBind loads it with the
 * presenter's ad result data and this object as listener, and onUnbind releases it, so onCreate
 * must run before onBind. A parse-result handler registered in registerHandlers reports event 177
 * and forwards to handleCardClick. Status strings are mapped to the presenter's interaction
 * listener, and the mute query is answered from the presenter's play configuration; several other
 * callbacks have empty bodies.
 */
package com.kwad.components.ad.interstitial.impl.base;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.impl.InterstitialBasePresenter;
import com.kwad.components.ad.interstitial.presenter.InterstitialPresenter;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.JsAdStatusHandler;
import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaVideoConfig;
import com.kwad.components.core.webview.tachikoma.handler.GatedResultHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteStateHandler;
import com.kwad.components.core.webview.tachikoma.handler.ParseResultHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaPageListener;
import com.kwad.components.core.webview.tachikoma.TachikomaPageManager;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.kwad.sdk.widget.TouchCoordsView;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * Subclasses inherit this page wiring; handleJsAdStatus, handleCardClick, setMuteState and several
 * no-op callbacks are final, so a subclass cannot change that routing.
 */
public abstract class BaseInterstitialTachikomaPage extends InterstitialBasePresenter implements TachikomaPageListener {

    /**
     * Stays null until onCreate and is released in onUnbind, so onBind depends on onCreate having
     * run first.
     */
    private TachikomaPageManager tachikoma;

    @Override
    public void onCreate() {
        super.onCreate();
        this.tachikoma = new TachikomaPageManager(-1L, getContext());
    }

    @Override
    public void onBind() {
        super.onBind();
        // This object is handed over as the TachikomaPageListener, which is the route by which the
        // overrides below can receive page events.
        this.tachikoma.load(getActivity(), this.presenter.mAdResultData, this);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The null check covers an unbind that happens without a prior onCreate, when the field
        // was never assigned.
        if (this.tachikoma != null)
            this.tachikoma.release();
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        // Touch coordinates for the page are taken from the presenter's root view.
        return presenter.rootView;
    }


    @Override
    public void registerHandlers(ComponentRegistry componentsHolder, AdWebCardHelper cardHelper) {
        // Only this one JS handler is registered; its lambda runs each time the page delivers a
        // parsed card result.
        componentsHolder.registerJsHandler(new ParseResultHandler(cardInfo -> {
            // report the card click (event 177) before handling it
            InterstitialReporter.getInstance()
                    .report(presenter.mAdTemplate, 1L, 177L);
            handleCardClick(cardInfo);
        }));
    }

    @Override
    public final void handleJsAdStatus(JsAdStatusHandler.StatusInfo params) {
        // Without a presenter or an interaction listener, the status is dropped and nothing is
        // called.
        if (this.presenter != null && this.presenter.adInteractionListener != null) {
            String status = params.status;
            // map the status string reported by the page to a listener callback
            int action = -1;
            // The hashCode switch narrows the status to one candidate, and equals then confirms
            // the full string, so a hash collision cannot trigger the wrong callback; a status
            // with no match keeps action at -1 and passes through both switches without effect.
            switch (status.hashCode()) {
                case -2079474009:
                    if (status.equals(StringDecryptKt.decryptString(new byte[]{}, 176))) {
                        action = 4;
                    }
                    break;
                case -1929947611:
                    if (status.equals(StringDecoder.decode(new byte[]{}, 199))) {
                        action = 0;
                    }
                    break;
                case -1228923142:
                    if (status.equals(StringDecryptKt.decryptString(new byte[]{}, 98))) {
                        action = 3;
                    }
                    break;
                case 1609027339:
                    if (status.equals(StringDecryptKt.decryptString(new byte[]{}, 209))) {
                        action = 2;
                    }
                    break;
                case 1852274314:
                    if (status.equals(StringDecoder.decode(new byte[]{}, 241))) {
                        action = 1;
                    }
                    break;
                default:
                    break;
            }
            // Each matched status calls exactly one listener method; for example, the constant
            // checked under hash 1852274314 sets action 1, which results in onAdClicked.
            switch (action) {
                case 0:
                    this.presenter.adInteractionListener.onAdShow();
                    break;
                case 1:
                    this.presenter.adInteractionListener.onAdClicked();
                    break;
                case 2:
                    this.presenter.adInteractionListener.onPageDismiss();
                    break;
                case 3:
                    this.presenter.adInteractionListener.onAdClosed();
                    break;
                case 4:
                    this.presenter.adInteractionListener.onSkippedAd();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void handleCardClick(@Nullable CardInfo cardInfo) {
        // Marks the presenter as clicked first, then passes the card's page status and error code
        // on to the presenter's click notification.
        this.presenter.hasClicked = true;
        this.presenter.notifyAdClicked(cardInfo.pageStatus, cardInfo.errorCode);
    }

    @Override
    public final void onAdTemplate(AdTemplate adTemplate) {
    }

    @Override
    public void onCallInfo(TachikomaCallInfo callInfo) {
    }

    @Override
    public final void handleGatedResult(GatedResultHandler resultHandler) {
    }

    @Override
    public void onJsCallback(JsCallback jsCallback) {
    }

    @Override
    public final void onVideoConfig(TachikomaVideoConfig videoConfig) {
    }

    @Override
    public final void setMuteState(MuteStateHandler muteStateHandler) {
        // A fresh config carries only the mute flag, which is the inverse of the sound setting, so
        // a play config with sound enabled sends muted as false.
        TachikomaVideoConfig tachikomaVideoConfig = new TachikomaVideoConfig();
        tachikomaVideoConfig.muted = !this.presenter.playConfig.isVideoSoundEnable();
        muteStateHandler.sendMuteState(tachikomaVideoConfig);
    }

    /**
     * The close status is ignored here; because this method is not final, a subclass may override
     * it to react to the page closing.
     */
    @Override
    public void onWebClose(WebCloseStatus webCloseStatus) {
    }
}

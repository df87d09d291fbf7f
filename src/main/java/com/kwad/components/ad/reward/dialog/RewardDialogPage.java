/*
 * Connects a reward dialog's web card to the reward flow. createRenderer casts the page model to
 * RewardDialogModel and keeps it in dialogModel. It must run before dispatchRewardEvent or
 * onWebViewAttached can do anything, because both skip their work while dialogModel is null.
 * registerHandlers adds two JS handlers. One forwards each received RewardEvent to the model
 * through dispatchRewardEvent. The other, for one matching key, pushes the current
 * RewardInteractionManager state to the calling handler and subscribes it to later changes.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.interaction.RewardCallback;
import com.kwad.components.ad.reward.interaction.RewardDataJsHandler;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.interaction.RewardInteractionManager;
import com.kwad.components.core.webview.jshandler.RegisterListenerCallback;
import com.kwad.components.core.webview.jshandler.RegisterListenerHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaPageManager;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPage;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.core.webview.handler.card.CardInfo;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class RewardDialogPage extends TachikomaDialogPage implements RewardDialogBridge {
    /**
     * Set only by createRenderer; while it is null, dispatched events are silently dropped.
     */
    private RewardDialogModel dialogModel;

    public final void dispatchRewardEvent(RewardEvent rewardEvent) {
        RewardDialogModel rewardDialogModel = this.dialogModel;
        if (rewardDialogModel != null) {
            rewardDialogModel.handleRewardEvent(rewardEvent);
        }
    }

    @Override
    public final TachikomaPageManager createRenderer() {
        RewardDialogModel rewardDialogModel = (RewardDialogModel) this.pageModel;
        this.dialogModel = rewardDialogModel;
        // The renderer receives the presenter context and the duration value as they stand at this
        // moment.
        return new RewardTachikomaPageManager(rewardDialogModel.getPresenterContext(), this.dialogModel.showDurationMs, getContext());
    }

    @Override
    public final void onWebViewAttached(@Nullable CardInfo cardInfo) {
        // The base attach handling runs first; the play module is told only when both the model
        // and its presenter context exist.
        super.onWebViewAttached(cardInfo);
        RewardDialogModel rewardDialogModel = this.dialogModel;
        if (rewardDialogModel == null || rewardDialogModel.getPresenterContext() == null) {
            return;
        }
        this.dialogModel.getPresenterContext().playModule.onDialogPageAttached();
    }

    @Override
    public final void registerHandlers(ComponentRegistry componentRegistry, AdWebCardHelper adWebCardHelper) {
        super.registerHandlers(componentRegistry, adWebCardHelper);
        componentRegistry.addHandler(new RewardDataJsHandler(new RewardCallback() {
            @Override
            public final void onEventReceived(RewardEvent rewardEvent) {
                // Logs the event type under a fixed tag, then forwards the event to the dialog
                // model.
                LogDispatcher.d(StringDecoder.decode(new byte[0], 239), StringDecryptKt.decryptString(new byte[0], 68) + rewardEvent.getEventType());
                RewardDialogPage.this.dispatchRewardEvent(rewardEvent);
            }
        }));
        componentRegistry.addHandler(new RegisterListenerHandler(new RegisterListenerCallback() {
            @Override
            public final void handle(RegisterListenerHandler handler, String str) {
                // Only a registration with the expected key is served. The current state is sent
                // first so the listener starts in sync, then the handler is added to receive later
                // changes.
                if (TextUtils.equals(str, StringDecryptKt.decryptString(new byte[0], 103))) {
                    handler.notifyState(RewardInteractionManager.getInstance().getState());
                    RewardInteractionManager.getInstance().addListener(handler);
                }
            }
        }));
    }
}

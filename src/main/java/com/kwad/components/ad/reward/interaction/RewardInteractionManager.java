/*
 * Process-wide singleton that holds the current reward state and pushes changes to weakly held
 * state handlers. updateStatus changes the status of the stored state and passes it to
 * updateState, which stores it, fires the extra reward verify callback and report on the first
 * completion, then notifies every live handler. Two flags make one-time actions happen once until
 * reset: rewardVerified for the completion callback and startupDone for the toast in
 * launchIfNeeded. reset clears state, flags and caller context but keeps the handlers.
 */
package com.kwad.components.ad.reward.interaction;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.listener.RewardTemplateUtils;
import com.kwad.components.core.webview.jshandler.RewardStateHandler;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.json.ResponseModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtil;
import com.strings.decode.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static app.crypto.text.StringDecryptKt.decryptString;

public class RewardInteractionManager {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile RewardInteractionManager instance;
    private PresenterContext callerContext;
    private volatile boolean startupDone = false;
    @Nullable
    private RewardEvent state;
    private volatile boolean rewardVerified = false;
    /**
     * Copy-on-write lets updateState remove dead entries while iterating without
     * ConcurrentModificationException; weak references let handlers be collected without
     * unregistering.
     */
    private List<WeakReference<RewardStateHandler>> listeners = new CopyOnWriteArrayList<>();
    public static RewardInteractionManager getInstance() {
        if (instance == null) {
            synchronized (RewardInteractionManager.class) {
                if (instance == null) {
                    instance = new RewardInteractionManager();
                }
            }
        }
        return instance;
    }

    private RewardInteractionManager() {

    }

    /**
     * Synchronized on the same monitor as updateState, so it sees a consistent state.
     */
    private synchronized boolean isRewardComplete() {
        return this.state != null && this.state.status == RewardEvent.STATUS_COMPLETE;
    }

    public final synchronized void updateState(final AdTemplate adTemplate, final RewardEvent rewardEvent) {
        // A null template is ignored; rewardEvent must be non-null, as it is dereferenced for
        // logging before being stored.
        if (adTemplate == null) {
            return;
        }
        LogDispatcher.d(
                decryptString(new byte[]{}, 148),
                new StringBuilder(decryptString(new byte[]{}, 116)).append(rewardEvent.toJson().toString()).toString()
        );
        this.state = rewardEvent;

        // Example: statuses none, complete, complete fire the listener callback and report only at
        // the first complete; all three still notify handlers.
        if (this.state.status == RewardEvent.STATUS_COMPLETE && !this.rewardVerified) {
            this.rewardVerified = true;
            final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener
                    = RewardTemplateUtils.findInteractionListener(adTemplate.getUniqueId());
            RewardListenerHelper.notifyExtraRewardVerify(this.state, rewardAdInteractionListener);
            AdLogReporter.reportAdInfo(adTemplate, isNeoScan());
        }

        for (WeakReference<RewardStateHandler> reference : this.listeners) {
            // Drop handlers that have already been collected
            if (reference.get() == null) {
                this.listeners.remove(reference);
                continue;
            }
            // The state was just set and is non-null, so getState returns it unchanged and every
            // handler gets the same object.
            final ResponseModel responseModel = this.getState();
            LogDispatcher.d(
                    decryptString(new byte[]{}, 208),
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 43)).append(responseModel.toJson().toString()).toString());
            reference.get().onStateChanged(responseModel);
        }
    }

    public final synchronized void updateStatus(final AdTemplate adTemplate, final int i) {
        LogDispatcher.d(StringDecoder.decodeString(new byte[]{}, 205),
                new StringBuilder(decryptString(new byte[]{}, 143)).append(i).toString());
        // Once interaction is ready, a request to go back to the none status is ignored and the
        // current status kept.
        if (this.callerContext != null && this.callerContext.isInteractionReady() && i == RewardEvent.STATUS_NONE) {
            LogDispatcher.d(decryptString(new byte[]{}, 118), decryptString(new byte[]{}, 225));
            return;
        }
        // getState returns the stored object itself, so setStatus changes the stored state before
        // updateState runs. With no state yet, a default one is created first: default status 0,
        // then set to i.
        final RewardEvent clone = RewardInteractionManager.getInstance().getState();
        clone.setStatus(i);
        RewardInteractionManager.getInstance().updateState(adTemplate, clone);
    }

    @NonNull
    public final synchronized RewardEvent getState() {
        if (this.state == null) {
            // The default event is built with 1, then its status is forced to 0.
            this.state = RewardListenerHelper.createDefaultState();
            this.state.status = 0;
        }
        LogDispatcher.d(decryptString(new byte[]{}, 125),
                new StringBuilder(StringDecoder.decodeString(new byte[]{}, 198)).append(this.state.status).toString());
        return this.state;
    }

    /**
     * Listeners are kept across reset.
     */
    public final synchronized void reset() {
        this.state = null;
        this.startupDone = false;
        this.rewardVerified = false;
        this.callerContext = null;
    }

    /**
     * Not synchronized; relies on the volatile startupDone. The toast appears only after
     * completion and once per reset.
     */
    public final void launchIfNeeded(final Context context) {
        final boolean rewardComplete = this.isRewardComplete();
        LogDispatcher.d(decryptString(new byte[]{}, 28),
                new StringBuilder(decryptString(new byte[]{}, 165)).append(rewardComplete).append(decryptString(new byte[]{}, 181)).append(this.startupDone).toString());
        if (!this.startupDone && rewardComplete) {
            this.startupDone = true;
            ToastUtil.show(context, decryptString(new byte[]{}, 58));
        }
    }

    /**
     * Decides the flag passed to the completion report; with no caller context it is false.
     */
    private boolean isNeoScan() {
        if (this.callerContext == null) {
            return false;
        }
        final AdGlobalConfigInfo adGlobalConfigInfo = this.callerContext.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    public final void setCallerContext(final PresenterContext callerContext) {
        this.callerContext = callerContext;
    }

    /**
     * Null is ignored; adding the same handler twice creates two entries, so it is notified twice.
     */
    public final void addListener(final RewardStateHandler rewardStateHandler) {
        LogDispatcher.d(decryptString(new byte[]{}, 71), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 238)).append(rewardStateHandler).toString());
        if (rewardStateHandler != null) {
            this.listeners.add(new WeakReference<>(rewardStateHandler));
        }
    }
}

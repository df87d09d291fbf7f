/*
 * Extends the web card state handler for the reward page. Action 140 events are handed to the
 * presenter after a 1.5 s UI-thread delay instead of the default handling, but only when the
 * action-delay config switch is on and the payload JSON holds the value 18 under a decoded key.
 * When log info is built, the watch duration comes from the presenter's play module while the
 * presenter is still reachable. Otherwise it comes from the duration passed at construction. The
 * presenter is held only through a weak reference.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PresenterContext;
import com.kwad.components.ad.reward.topbar.RewardActionReporter;
import com.kwad.components.core.webview.jshandler.JsStateHandler;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.AdWebCardHelper;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import java.lang.ref.WeakReference;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ActionReportHandler extends JsStateHandler {
    /**
     * Starts at -1 until the constructor sets it, and only values above zero are ever written into
     * log info.
     */
    private long fallbackDuration = -1;
    private String pageTag;
    /**
     * Stays null when the constructor gets no presenter, which makes both the delayed path and the
     * live duration path fall back.
     */
    private WeakReference<PresenterContext> pageRef;

    public ActionReportHandler(PresenterContext presenterContext, String str, long duration, AdWebCardHelper cardHelper) {
        super(cardHelper);
        this.pageTag = str;
        this.fallbackDuration = duration;
        if (presenterContext != null) {
            this.pageRef = new WeakReference<>(presenterContext);
        }
    }

    /**
     * Invalid JSON, a missing key or any other value gives false, because exceptions are swallowed
     * and optInt returns 0 for an absent key.
     */
    private static boolean isTargetResponse(String str) {
        try {
            if (new JSONObject(str).optInt(StringDecryptKt.decryptString(new byte[]{}, 12)) == 18) {
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public final void reportAction(boolean flag, AdTemplate adTemplate, @Nullable JSONObject jSONObject, @Nullable AdLogInfoBuilder logInfoBuilder) {
        RewardActionReporter.report(flag, adTemplate, null, logInfoBuilder);
    }

    // 满足条件时延迟交给奖励页处理，不再走默认流程
    private boolean tryHandleAction(JsStateHandler.ActionData actionData) {
        // The cheap type and config checks run first, so the payload is parsed as JSON only for
        // action 140 with the switch on.
        if (actionData.getActionType() != 140 || !ConfigManager.isActionDelayEnabled() || !isTargetResponse(actionData.getPayload())) {
            return false;
        }
        WeakReference<PresenterContext> weakReference = this.pageRef;
        if (weakReference == null || weakReference.get() == null) {
            return false;
        }
        final PresenterContext presenterContext = this.pageRef.get();
        // The presenter is captured strongly by the task, so it stays reachable through the 1500
        // ms wait even if the weak reference is cleared meanwhile.
        IoUtils.runOnUiThreadDelay(new Task() {
            @Override
            public final void doTask() {
                presenterContext.handleDelayedAction(ActionReportHandler.this.pageTag);
            }
        }, 1500L);
        // Returning true makes onAction skip the superclass handling for this action.
        return true;
    }

    @Override
    public final void onAction(@NonNull JsStateHandler.ActionData actionData) {
        if (!tryHandleAction(actionData)) {
            super.onAction(actionData);
        }
    }

    @Override
    public final void buildLogInfo(AdLogInfoBuilder logInfoBuilder) {
        super.buildLogInfo(logInfoBuilder);
        WeakReference<PresenterContext> weakReference = this.pageRef;
        if (weakReference == null || weakReference.get() == null) {
            long duration = this.fallbackDuration;
            if (duration > 0) {
                logInfoBuilder.setWatchDuration(duration);
                return;
            }
            return;
        }
        // Whenever the presenter is reachable, its live play duration is used and fallbackDuration
        // is ignored.
        logInfoBuilder.setWatchDuration(this.pageRef.get().playModule.getPlayDuration());
    }
}

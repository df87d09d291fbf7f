/*
 * Tracks three reward steps (click, watch and replay) and keeps the group's completion flag in
 * step with them. Each complete method marks one step and then calls refreshState, which marks the
 * group completed only when all three steps are done and incomplete otherwise. dispatchByInstall
 * checks whether the ad's app package is installed and then completes or resets the watch step.
 * toJson writes all three steps, and parseJson restores the click and replay steps from nested
 * objects.
 */
package com.kwad.components.ad.reward.task.steps;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardAdHelper;
import com.kwad.components.ad.reward.task.Completable2;
import com.kwad.components.ad.reward.task.CompletableTask;
import com.kwad.components.ad.reward.task.TaskGroup;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardStepGroup extends TaskGroup {

    private ClickStep clickStep = new ClickStep();

    private WatchStep watchStep = new WatchStep();

    /**
     * The replay seconds are read once here and baked into this step's title and subtitle.
     */
    private final ReplayStep replayStep = new ReplayStep(RewardAdHelper.getReplaySeconds());

    // Completes the watch step when the ad's app is installed, otherwise resets it.
    public static void dispatchByInstall(RewardStepGroup stepGroup, Context context, AdTemplate adTemplate) {
        if (PackageUtils.isAppInstalled(context, AdInfoHelper.getAppPackageName(AdInfoHelper2.getAdInfo(adTemplate)))) {
            stepGroup.completeWatchStep();
        } else {
            stepGroup.onNotInstalled();
        }
    }

    /**
     * Must follow every step change so the group flag matches its steps. For example, click and
     * watch done with replay pending leaves the group incomplete.
     */
    private void refreshState() {
        if (clickStep.isCompleted()
                && watchStep.isCompleted()
                && replayStep.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    /**
     * Resets only the watch step; the click and replay steps keep their state while the group
     * becomes incomplete.
     */
    private void onNotInstalled() {
        Logger.d(StringDecryptKt.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 106));
        watchStep.markIncomplete();
        refreshState();
    }

    @Override
    public final boolean isCompleted() {
        return watchStep.isCompleted() && replayStep.isCompleted();
    }

    @Override
    public final List<Completable2> getSteps() {
        // Builds a new list on each call, always in the order click, watch, replay.
        List<Completable2> list = new ArrayList<>();
        list.add(clickStep);
        list.add(watchStep);
        list.add(replayStep);
        return list;
    }

    @Override
    public final int getIncompleteCount() {
        // Returns 0 to 3. For example, with only the click step done the result is 2.
        int incompleteCount = 0;
        for (Completable2 step: getSteps()) {
            if (!step.isCompleted()) {
                incompleteCount++;
            }
        }
        return incompleteCount;
    }

    public final void completeClickStep() {
        Logger.d(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 9));
        clickStep.markCompleted();
        refreshState();
    }

    public final boolean isClickStepCompleted() {
        return clickStep.isCompleted();
    }

    public final void completeWatchStep() {
        Logger.d(StringDecryptKt.decode(new byte[]{}, 150), StringDecryptKt.decode(new byte[]{}, 115));
        watchStep.markCompleted();
        refreshState();
    }

    public final void completeReplayStep() {
        Logger.d(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 151));
        replayStep.markCompleted();
        refreshState();
    }

    /**
     * Logs on every query, not only when the state changes.
     */
    public final boolean isWatchStepCompleted() {
        Logger.d(StringDecryptKt.decode(new byte[]{}, 200), StringDecryptKt.decode(new byte[]{}, 62));
        return watchStep.isCompleted();
    }


    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // Each step reads its own nested object. Any Throwable, including one from a null json, is
        // swallowed, so a step parsed before the failure keeps its new state.
        try {
            JSONObject jsonObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, 168));
            clickStep.parseJson(jsonObject);

            jsonObject = json.optJSONObject(StringDecryptKt.decode(new byte[]{}, 196));
            replayStep.parseJson(jsonObject);
        } catch (Throwable th) {
        }
    }
    @Override
    public final JSONObject toJson() {
        // Each step object is stored under its own key, matching the three steps that getSteps
        // lists.
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 198), clickStep);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decode(new byte[]{}, 218), watchStep);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decode(new byte[]{}, 207), replayStep);
        return jsonObject;
    }

    public static final class ClickStep extends CompletableTask {
        public ClickStep() {
            title = StringDecoder.decode(new byte[]{}, 217);
            subtitle = StringDecoder.decode(new byte[]{}, 16);
        }
    }
    public static final class WatchStep extends CompletableTask {
        public WatchStep() {
            title = StringDecoder.decode(new byte[]{}, 214);
        }
    }
    /**
     * The seconds are turned into a string before formatting, so both formats receive a string
     * argument.
     */
    public static final class ReplayStep extends CompletableTask {
        public ReplayStep(int seconds) {
            title = String.format(StringDecryptKt.decode(new byte[]{}, 26), "" + seconds);
            subtitle = String.format(StringDecryptKt.decode(new byte[]{}, 51), "" + seconds);
        }
    }
}

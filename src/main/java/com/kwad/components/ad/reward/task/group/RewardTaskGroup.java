/*
 * Groups two reward tasks: a play task, and a countdown task whose text is built from the
 * configured reward countdown. Completion of the group follows the countdown task alone.
 * isCompleted reads that task, and after either task is marked, updateCompletion sets the group's
 * own flag to match it. getTasks builds a new list on each call with the play task first, and
 * getIncompleteCount counts over that list, giving 0, 1 or 2. The two tasks are serialized as
 * nested objects under separate keys.
 */
package com.kwad.components.ad.reward.task.group;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.Completable2;
import com.kwad.components.ad.reward.task.CompletableTask;
import com.kwad.components.ad.reward.task.TaskGroup;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardTaskGroup extends TaskGroup {
    private PlayTask playTask = new PlayTask();
    /**
     * The countdown value is read once, when the group is created, and formatted into the task's
     * title and subtitle.
     */
    private final ConfigCountdownTask configTask = new ConfigCountdownTask(ConfigManager.getRewardCountdown());

    /**
     * The group flag mirrors the countdown task only; the play task's state never changes it.
     */
    private void updateCompletion() {
        if (this.configTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        return this.configTask.isCompleted();
    }

    @Override
    public final List<Completable2> getTasks() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.playTask);
        arrayList.add(this.configTask);
        return arrayList;
    }

    @Override
    public final int getIncompleteCount() {
        int i = 0;
        for (Completable2 completable2 : getTasks()) {
            if (!completable2.isCompleted()) {
                i++;
            }
        }
        return i;
    }

    public final void completePlayTask() {
        LogDispatcher.d(StringDecoder.decode(new byte[0], 26), StringDecoder.decode(new byte[0], 83));
        // Records play completion and re-syncs the group flag, which still depends only on the
        // countdown task.
        this.playTask.markCompleted();
        updateCompletion();
    }

    public final boolean isPlayCompleted() {
        return this.playTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        LogDispatcher.d(StringDecoder.decode(new byte[0], 16), StringDecryptKt.decryptString(new byte[0], 244));
        // Marking the countdown task done makes the group complete through updateCompletion.
        this.configTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        try {
            // A null object throws at the first lookup, and neither task changes. A missing nested
            // object reaches the task as null and is swallowed there. The group flag is not
            // re-synced after parsing.
            this.playTask.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 111)));
            this.configTask.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 247)));
        } catch (Throwable e) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[0], 221), this.playTask);
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[0], 251), this.configTask);
        return jSONObject;
    }

    public static final class ConfigCountdownTask extends CompletableTask {
        public ConfigCountdownTask(int i) {
            // Both strings receive the countdown converted to text; for example, 30 becomes "30".
            this.title = String.format(StringDecryptKt.decryptString(new byte[0], 40), i + "");
            this.subtitle = String.format(StringDecryptKt.decryptString(new byte[0], 115), i + "");
        }
    }

    public static final class PlayTask extends CompletableTask {
        public PlayTask() {
            this.title = StringDecryptKt.decryptString(new byte[0], 185);
            this.subtitle = StringDecoder.decode(new byte[0], 243);
        }
    }
}

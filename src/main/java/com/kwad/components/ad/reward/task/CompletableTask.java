/*
 * Base for a reward task with a title, a subtitle and a completion flag that observers watch.
 * markCompleted and markIncomplete act only when the flag actually flips. Each flip calls
 * setChanged and then notifyObservers with the new Boolean, so repeated calls notify nothing. The
 * flag is saved to and read from a JSON object, but parseJson sets it directly without notifying
 * observers.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.Observable;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public abstract class CompletableTask extends Observable implements Completable2, JsonModel {
    public String subtitle;
    public String title;
    private boolean completed = false;

    private boolean getCompleted() {
        return this.completed;
    }

    private void notifyCompletedChanged() {
        // Without setChanged, Observable.notifyObservers does nothing.
        setChanged();
        notifyObservers(Boolean.valueOf(this.completed));
    }

    @Override
    public boolean isCompleted() {
        return getCompleted();
    }

    public final void markCompleted() {
        if (this.completed) {
            return;
        }
        this.completed = true;
        notifyCompletedChanged();
    }

    public final void markIncomplete() {
        if (this.completed) {
            this.completed = false;
            notifyCompletedChanged();
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public void parseJson(@Nullable JSONObject jSONObject) {
        try {
            // A null object throws here and is swallowed, leaving the flag unchanged; a missing
            // key yields false.
            this.completed = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 82));
        } catch (Throwable e) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 3), this.completed);
        return jSONObject;
    }
}

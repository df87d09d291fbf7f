/*
 * Decides whether a limited event may happen now, using a FrequencyRecord stored as JSON in
 * SharedPreferences. With no stored entry it records the current time as the first show and allows
 * it. Otherwise it loads the record and calls shouldShow with the configured interval and maximum
 * count. The updated record is saved only when the answer is yes.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.LogDispatcher;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class FrequencyPrefs {
    public static boolean shouldShowToday(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 197), 0);
        FrequencyRecord frequencyRecord = new FrequencyRecord();
        String key = StringDecryptKt.decryptString(new byte[]{}, 215);
        boolean show = true;
        if (sharedPreferences.contains(key)) {
            String string = sharedPreferences.getString(key, null);
            if (!TextUtils.isEmpty(string)) {
                try {
                    // If the stored text is not valid JSON, the exception leaves the record at its
                    // defaults with lastShowTime 0, so shouldShow treats it as a first show and
                    // returns true.
                    frequencyRecord.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    LogDispatcher.printStackTraceOnly(e);
                }
            }
            show = frequencyRecord.shouldShow(ConfigManager.getShowIntervalHours(), ConfigManager.getMaxShowCount());
            LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 18), new StringBuilder(StringDecoder.decode(new byte[]{}, 251)).append(show).toString());
        } else {
            LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 2));
            frequencyRecord.recordShow();
        }
        // A refusal leaves the stored entry untouched, since shouldShow changes the record only on
        // the paths that return true.
        if (show) {
            sharedPreferences.edit().putString(key, frequencyRecord.toJson().toString()).apply();
        }
        return show;
    }
}

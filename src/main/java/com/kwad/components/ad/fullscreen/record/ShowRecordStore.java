/*
 * Stores a single ShowRecord as a JSON string in SharedPreferences and uses it to gate the limited
 * card. shouldShow allows a show when no record loads, the last show was on another day, or
 * today's count is under the configured limit. It also requires the ad to enable the limited card.
 * recordShow loads the record, updates it and saves it after each show.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.config.FullscreenConfigReader;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdCoverHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.l.y.dlJG;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

import org.json.JSONObject;

public final class ShowRecordStore {
    /**
     * With a null context or record it only logs and writes nothing.
     */
    private static void save(Context context, ShowRecord record) {
        if (context != null && record != null) {
            String json = record.toJson().toString();
            // apply() commits the edit asynchronously; mode 0 keeps the preferences private to the
            // app.
            context.getSharedPreferences(dlJG.oOOo0oOo(new byte[]{}, 180), 0).edit().putString(oOOo0oOo.oOOo0oOo(new byte[]{}, 244), json).apply();
        } else {
            LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 122), dlJG.oOOo0oOo(new byte[]{}, 25));
        }

    }

    public static boolean shouldShow(Context context, AdTemplate adTemplate) {
        ShowRecord record = loadRecord(context);
        // Example: with a limit of 5 and a record from today with showCount 5, reachedLimit is
        // true, so belowLimit is false and the card is blocked.
        boolean belowLimit = record == null || !record.isSameDay(System.currentTimeMillis()) || !record.reachedLimit(FullscreenConfigReader.getShowCountLimit());
        boolean enabled = AdCoverHelper.isLimitedCardEnabled(adTemplate);
        return belowLimit && enabled;
    }

    public static void recordShow(Context context) {
        ShowRecord record = loadRecord(context);
        long now = System.currentTimeMillis();
        // A first show creates a record with a count of 1 at the current time.
        if (record == null) {
            record = new ShowRecord(now, 1);
        } else if (!record.isSameDay(now)) {
            record.lastShowTime = now;
            record.showCount = 1;
        } else {
            // On the same day only the count grows; lastShowTime keeps the first show of the day.
            ++record.showCount;
        }

        save(context, record);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        // A null context is treated the same as having no saved record.
        if (context == null) {
            return null;
        } else {
            SharedPreferences preferences = context.getSharedPreferences(dlJG.oOOo0oOo(new byte[]{}, 180), 0);

            try {
                String json = preferences.getString(oOOo0oOo.oOOo0oOo(new byte[]{}, 244), (String)null);
                JSONObject jsonObject = new JSONObject(json);
                ShowRecord record = new ShowRecord();
                record.parseJson(jsonObject);
                return record;
            } catch (Exception exception) {
                LogDispatcher.printStackTraceOnly(exception);
                return null;
            }
        }
    }
}

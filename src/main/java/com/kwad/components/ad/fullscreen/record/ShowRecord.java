/*
 * Holds a JSON-serialisable record of full-screen shows: the last show time in milliseconds and a
 * show count, both -1 until set. isSameDay compares two instants by formatting each with a shared
 * date pattern from resources. reachedLimit checks the count against a limit.
 */
package com.kwad.components.ad.fullscreen.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.l.y.dlJG;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowRecord extends ResponseModel {
    /**
     * Built once when the class loads, from a resource string. That pattern alone decides what
     * counts as the same day.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(com.kwad.sdk.service.ServiceProvider.getContext().getString(com.kwad.sdk.R.string.ksad_day_date_pattern));
    public long lastShowTime = -1L;
    public int showCount = -1;

    public ShowRecord() {
    }

    public final boolean isSameDay(long currentMillis) {
        // A non-positive time on either side gives false, so a new record with -1 never counts as
        // the same day.
        if (this.lastShowTime > 0L && currentMillis > 0L) {
            try {
                String lastDateStr = dateFormat.format(new Date(this.lastShowTime));
                String currentDateStr = dateFormat.format(new Date(currentMillis));
                return lastDateStr.equals(currentDateStr);
            } catch (Exception exception) {
                LogDispatcher.printStackTraceOnly(exception);
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean reachedLimit(int showCountLimit) {
        // Example: a count of 5 with a limit of 5 gives true; a count of -1 or 0 gives false
        // whatever the limit.
        return this.showCount > 0 && this.showCount >= showCountLimit;
    }

    public ShowRecord(long lastShowTime, int showCount) {
        this.lastShowTime = lastShowTime;
        this.showCount = 1;
    }
}

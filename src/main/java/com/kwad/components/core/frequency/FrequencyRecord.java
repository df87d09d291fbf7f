/*
 * Tracks when something was last shown and how often that day, and applies the daily limit.
 * shouldShow compares calendar days through a date pattern read from app resources and resets the
 * count on a new day. On the same day it requires both the configured hours since the last show
 * and a count below the maximum. Every yes passes through recordShow, which stamps the current
 * time and increments the count; the two public fields are the state saved and restored as JSON.
 */
package com.kwad.components.core.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.lib.strings.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.text.StringDecryptKt;

@KsJson
public class FrequencyRecord extends ResponseModel implements JsonModel {
    /**
     * Shared by all instances; its pattern alone decides what counts as the same day, because the
     * two times are compared only as formatted strings.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(com.kwad.sdk.service.ServiceProvider.getContext().getString(com.kwad.sdk.R.string.ksad_day_date_pattern));
    public long lastShowTime;
    public int showCount;

    // Allowed on the first show, on a new day, or once the interval has passed within the count limit.
    public final boolean shouldShow(int intervalHours, int maxCount) {
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 102), new StringBuilder(StringDecoder.decode(new byte[]{}, 185)).append(intervalHours).append(StringDecoder.decode(new byte[]{}, 199)).append(maxCount).toString());
        if (this.lastShowTime <= 0) {
            recordShow();
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String lastDay = dateFormat.format(new Date(this.lastShowTime));
        String today = dateFormat.format(new Date(currentTimeMillis));
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 90), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 239)).append(lastDay).append(StringDecryptKt.decryptString(new byte[]{}, 236)).append(today).toString());
        if (!lastDay.equals(today)) {
            // Reset before recordShow so the first show of a new day leaves showCount at 1.
            this.showCount = 0;
            recordShow();
            return true;
        }
        // The 60L makes the product long, so large hour values cannot overflow int. E.g.
        // intervalHours 2 with lastShowTime 1,000,000 gives 1,000,000 + 7,200,000 = 8,200,000 ms.
        long nextAllowedTime = this.lastShowTime + intervalHours * 60L * 60L * 1000L;
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 216), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 57)).append(nextAllowedTime).append(StringDecryptKt.decryptString(new byte[]{}, 72)).append(this.showCount).toString());
        // Both bounds are strict: a call exactly at nextAllowedTime is refused, and with maxCount
        // 3 no further show is allowed once showCount reaches 3.
        if (nextAllowedTime < currentTimeMillis && this.showCount < maxCount) {
            recordShow();
            return true;
        }
        return false;
    }

    public final void recordShow() {
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 221), new StringBuilder(StringDecoder.decode(new byte[]{}, 175)).append(this.lastShowTime).append(StringDecoder.decode(new byte[]{}, 125)).append(this.showCount).toString());
    }
}

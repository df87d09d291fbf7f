/*
 * Keeps a per-day count of interstitial shows as one JSON string held by ShowTimeStore.
 * getShowCount parses that record and returns its count only when lastTime falls on today;
 * recordShow reads the same record, adds one on the same day or restarts at 1 on a new day, then
 * writes it back. The count resets when it is next read or written, not at a fixed moment.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.ShowTimeStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * 插屏广告每日展示计数器
 */
@KsJson
public class DailyShowCounter extends ResponseModel {
    /**
     * Two times are the same day when they format to equal strings under the ksad_day_date_pattern
     * resource.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(com.kwad.sdk.service.ServiceProvider.getContext().getString(com.kwad.sdk.R.string.ksad_day_date_pattern));
    
    /**
     * -1 marks an empty record; isSameDay rejects any value of 0 or below, so such a record never
     * counts as today.
     */
    public long lastTime = -1;
    /**
     * lastTime 当天的展示次数
     */
    public int showCount = 0;

    private static boolean isSameDay(long a, long b) {
        // A missing or zero timestamp always reads as a different day, which makes callers return
        // 0 or restart the count.
        if (a <= 0 || b <= 0) {
            return false;
        }
        try {
            String d1 = dateFormat.format(new Date(a));
            String d2 = dateFormat.format(new Date(b));
            // A formatting failure is logged and also treated as a different day.
            return d1.equals(d2);
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
        return false;
    }

    /**
     * 获取当天展示次数
     */
    public static int getShowCount() {
        String json = ShowTimeStore.getDailyShowCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }

        DailyShowCounter record = new DailyShowCounter();
        try {
            record.parseJson(new JSONObject(json));
            // A record from an earlier day reads as 0 shows, although the stale count stays stored
            // until the next recordShow.
            if (!isSameDay(record.lastTime, System.currentTimeMillis())) {
                return 0;
            }
            return record.showCount;
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
        return 0;
    }

    /**
     * 记录一次展示
     */
    public static void recordShow(Context context) {
        String json = ShowTimeStore.getDailyShowCounterJson();
        DailyShowCounter record = new DailyShowCounter();

        if (TextUtils.isEmpty(json)) {
            // With nothing stored, the first show of any day starts the record at 1, stamped now.
            record.showCount = 1;
            record.lastTime = System.currentTimeMillis();
            ShowTimeStore.saveDailyShowCounterJson(context, record.toJson().toString());
            return;
        }

        try {
            record.parseJson(new JSONObject(json));
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                // On the same day lastTime keeps the first show's time, which still formats to
                // today, so three calls in one day store 3.
                record.showCount += 1;
            } else {
                record.showCount = 1;
                record.lastTime = System.currentTimeMillis();
            }
            ShowTimeStore.saveDailyShowCounterJson(context, record.toJson().toString());
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
    }
}

/*
 * Tracks the current day's interstitial shows and closes in one JSON record stored through
 * ShowTimeStore. Each getter parses the record and returns its counter only when lastTime formats
 * to today's date, otherwise 0. recordShow and recordClose each read the record and bump their own
 * counter on the same day; on a new day they set that counter to 1, zero the other and move
 * lastTime to now, then save. Because both writers share one string, a show and a close on the
 * same day land in the same record.
 */
package com.kwad.components.ad.interstitial.record;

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
 * 插屏广告每日展示和关闭计数器
 */
@KsJson
public class DailyInterstitialCounter extends ResponseModel {
    /**
     * Day identity is the formatted string under the ksad_day_date_pattern resource, so equal
     * strings mean the same day.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(com.kwad.sdk.service.ServiceProvider.getContext().getString(com.kwad.sdk.R.string.ksad_day_date_pattern));
    
    /**
     * -1 means nothing recorded; any value of 0 or below never matches today.
     */
    public long lastTime = -1;
    /**
     * lastTime 当天的展示次数
     */
    public int showCount = 0;
    /**
     * lastTime 当天的关闭次数
     */
    public int closeCount = 0;

    private static boolean isSameDay(long a, long b) {
        if (a <= 0 || b <= 0) {
            return false;
        }
        try {
            String d1 = dateFormat.format(new Date(a));
            String d2 = dateFormat.format(new Date(b));
            return d1.equals(d2);
        } catch (Exception e) {
            // Errors only get logged, and the method falls through to false.
            LogDispatcher.printStackTraceOnly(e);
        }
        return false;
    }

    /**
     * 获取记录中的展示次数
     */
    public static int getShowCount() {
        String json = ShowTimeStore.getDailyCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }

        DailyInterstitialCounter record = new DailyInterstitialCounter();
        try {
            record.parseJson(new JSONObject(json));
            // Stale records yield 0 here but stay stored until the next write resets them.
            if (!isSameDay(record.lastTime, System.currentTimeMillis())) {
                return 0;
            }
            return record.showCount;
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
        return 0;
    }

    /**
     * 获取记录中的关闭次数
     */
    public static int getCloseCount() {
        String json = ShowTimeStore.getDailyCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }

        DailyInterstitialCounter record = new DailyInterstitialCounter();
        try {
            record.parseJson(new JSONObject(json));
            // Uses the same day test as getShowCount, so both counts go stale together.
            if (!isSameDay(record.lastTime, System.currentTimeMillis())) {
                return 0;
            }
            return record.closeCount;
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
        return 0;
    }

    /**
     * 记录一次展示
     */
    public static void recordShow(Context context) {
        String json = ShowTimeStore.getDailyCounterJson();
        DailyInterstitialCounter record = new DailyInterstitialCounter();

        if (TextUtils.isEmpty(json)) {
            // closeCount keeps its default 0 in the new record.
            record.showCount = 1;
            record.lastTime = System.currentTimeMillis();
            ShowTimeStore.saveDailyCounterJson(context, record.toJson().toString());
            return;
        }

        try {
            record.parseJson(new JSONObject(json));
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                record.showCount += 1;
            } else {
                record.showCount = 1;
                // The close count is cleared too, so yesterday's closes do not carry into today's
                // record.
                record.closeCount = 0;
                record.lastTime = System.currentTimeMillis();
            }
            ShowTimeStore.saveDailyCounterJson(context, record.toJson().toString());
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        }
    }

    /**
     * 记录一次关闭
     */
    public static void recordClose(Context context) {
        String json = ShowTimeStore.getDailyCounterJson();
        DailyInterstitialCounter record = new DailyInterstitialCounter();

        if (TextUtils.isEmpty(json)) {
            // showCount stays at its default 0 here.
            record.closeCount = 1;
            record.lastTime = System.currentTimeMillis();
            ShowTimeStore.saveDailyCounterJson(context, record.toJson().toString());
            return;
        }

        try {
            record.parseJson(new JSONObject(json));
            if (isSameDay(record.lastTime, System.currentTimeMillis())) {
                record.closeCount += 1;
            } else {
                record.closeCount = 1;
                // Mirrors recordShow: e.g. yesterday's 5 shows and 2 closes become 0 shows and 1
                // close stamped now.
                record.showCount = 0;
                record.lastTime = System.currentTimeMillis();
            }
            ShowTimeStore.saveDailyCounterJson(context, record.toJson().toString());
        } catch (Exception e) {
            // An unparsable record is not overwritten, so both counts stay as stored.
            LogDispatcher.printStackTraceOnly(e);
        }
    }
}

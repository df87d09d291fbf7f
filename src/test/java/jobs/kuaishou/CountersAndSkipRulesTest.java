package jobs.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.components.ad.fullscreen.record.ShowRecord;
import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.components.ad.interstitial.record.DailyInterstitialCounter;
import com.kwad.components.core.frequency.FrequencyPrefs;
import com.kwad.components.core.frequency.FrequencyRecord;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ShowTimeStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.text.StringDecryptKt;

/**
 * The ad components' daily and frequency counters (days compared in the resource's pattern, records kept through the
 * SDK's own parsers) and the skip/close conditions read from an ad built from JSON by the SDK's parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class CountersAndSkipRulesTest {
    private static final long DAY = 24L * 3600L * 1000L;
    private Context context;

    private static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        ServiceProvider.init(context, "90010", "app");
    }

    @Test
    public void interstitialDailyCountersCountTodayAndStartAgainOnANewDay() {
        DailyInterstitialCounter.recordShow(context);
        DailyInterstitialCounter.recordShow(context);
        DailyInterstitialCounter.recordClose(context);
        assertEquals(2, DailyInterstitialCounter.getShowCount());
        assertEquals(1, DailyInterstitialCounter.getCloseCount());

        DailyInterstitialCounter yesterday = new DailyInterstitialCounter();
        yesterday.lastTime = System.currentTimeMillis() - DAY;
        yesterday.showCount = 5;
        yesterday.closeCount = 3;
        ShowTimeStore.saveDailyCounterJson(context, yesterday.toJson().toString());
        assertEquals(0, DailyInterstitialCounter.getShowCount()); // yesterday's counts are not today's
        assertEquals(0, DailyInterstitialCounter.getCloseCount());
        DailyInterstitialCounter.recordShow(context);
        assertEquals(1, DailyInterstitialCounter.getShowCount());
        assertEquals(0, DailyInterstitialCounter.getCloseCount());

        DailyShowCounter.recordShow(context);
        DailyShowCounter.recordShow(context);
        assertEquals(2, DailyShowCounter.getShowCount());
        DailyShowCounter old = new DailyShowCounter();
        old.lastTime = System.currentTimeMillis() - DAY;
        old.showCount = 4;
        ShowTimeStore.saveDailyShowCounterJson(context, old.toJson().toString());
        assertEquals(0, DailyShowCounter.getShowCount());
    }

    @Test
    public void frequencyRecordAllowsFirstNewDayAndAfterIntervalWithinCount() throws Exception {
        FrequencyRecord record = new FrequencyRecord();
        assertTrue(record.shouldShow(1, 3));
        assertFalse(record.shouldShow(1, 3)); // same day, inside the interval

        FrequencyRecord parsed = new FrequencyRecord();
        parsed.parseJson(new JSONObject(record.toJson().toString()));
        assertEquals(1, parsed.showCount);

        parsed.lastShowTime = System.currentTimeMillis() - DAY;
        parsed.showCount = 9;
        assertTrue(parsed.shouldShow(1, 3)); // a new day starts the count again
        assertEquals(1, parsed.showCount);

        parsed.lastShowTime = System.currentTimeMillis() - 10L;
        parsed.showCount = 2;
        assertTrue(parsed.shouldShow(0, 3)); // interval passed, count within the limit
        Thread.sleep(5L);
        assertFalse(parsed.shouldShow(0, 3)); // count now at the limit

        // the stored record caps the next show (config: no interval, no extra shows)
        assertTrue(FrequencyPrefs.shouldShowToday(context));
        Thread.sleep(5L);
        assertFalse(FrequencyPrefs.shouldShowToday(context));
    }

    @Test
    public void fullscreenShowRecordDayAndLimit() throws Exception {
        ShowRecord record = new ShowRecord(System.currentTimeMillis(), 1);
        ShowRecord parsed = new ShowRecord();
        parsed.parseJson(new JSONObject(record.toJson().toString()));
        assertTrue(parsed.isSameDay(System.currentTimeMillis()));
        assertFalse(parsed.isSameDay(System.currentTimeMillis() + DAY));
        assertFalse(parsed.reachedLimit(2));
        parsed.showCount = 2;
        assertTrue(parsed.reachedLimit(2));
    }

    @Test
    public void skipAndCloseConditionsOfAnAdFromJson() throws Exception {
        AdInfo ad = new AdInfo();
        ad.parseJson(new JSONObject()
                .put(k(56), new JSONObject().put(k(73), 2).put(k(64), 5))
                .put(k(114), new JSONObject().put(k(142), 3))
                .put(k(48), new JSONObject().put(k(146), 4).put(k(130), 1).put(k(190), 6L)));
        assertTrue(AdInfoHelper.isSplashSkipAllowed(ad));
        assertTrue(AdInfoHelper.isSplashSkipAllowedAtStart(ad));
        assertEquals(3000L, AdInfoHelper.getSkipShowTimeMillis(ad));
        assertEquals(4000L, AdInfoHelper.getFullScreenSkipShowTimeMillis(ad));
        assertTrue(AdInfoHelper.isRewardSkipConfirmSwitchOn(ad));
        assertEquals(6000L, AdInfoHelper.getCloseDelayMillis(ad));

        AdInfo noSkip = new AdInfo();
        noSkip.parseJson(new JSONObject().put(k(56), new JSONObject().put(k(73), 1).put(k(64), -1)));
        assertFalse(AdInfoHelper.isSplashSkipAllowed(noSkip));
        assertFalse(AdInfoHelper.isSplashSkipAllowedAtStart(noSkip));
        assertEquals(0L, AdInfoHelper.getCloseDelayMillis(noSkip));
    }
}

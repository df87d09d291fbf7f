package jobs.ads.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.banner.AdInfo;
import ad.banner.AdManager;
import ad.banner.AdSlot;
import ad.banner.BannerManager;
import ad.banner.ClickRecord;
import ad.banner.EventType;
import ad.box.util.BoxAdUtil;
import ad.core.base.common.callback.ActionDispatcher;
import ad.core.base.common.callback.listener.DisplayLimiter;
import app.config.SessionInfo;
import app.crypto.text.StringDecryptKt;
import app.util.KvStore;
import app.telemetry.report.SdkBootstrap;

/** The ad box: the mediator (ad.banner.AdManager) and its plugin manager, as the host SDK and the units drive them. */
@RunWith(RobolectricTestRunner.class)
public class AdBoxTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void listen() {
        AdManager.getInstance().setSingleADParamCallback(new AdManager.ADParamCallback() {
            @Override
            public void onAdOpenResult(AdInfo adInfo, EventType eventType, ClickRecord errInfo) {
                events.add("open " + eventType + " " + adInfo.getId());
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                events.add("click " + adInfo.getId());
            }

            @Override
            public void onAdStatusChanged(AdInfo adInfo, int eventType) {
                events.add("status " + eventType + " " + adInfo.getId());
            }

            @Override
            public void onAdLoaded(AdInfo adInfo) {
                events.add("loaded " + adInfo.getId());
            }
        });
    }

    private static AdInfo unit(int id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AdInfo.KEY_ID, String.valueOf(id));
        map.put(AdInfo.KEY_TYPE, type);
        map.put(AdInfo.KEY_SOURCE_NAME, "p4.none");
        map.put(AdInfo.KEY_POSITION_NAME, "p4.position");
        map.put(AdInfo.KEY_PLACEMENT, "p4.placement");
        return new AdInfo(map);
    }

    @Test
    public void hostSdkStartsTheBoxWhichKnowsNoKeyWithoutItsNativeEngine() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap.attachBaseContext(app, app);
        SdkBootstrap.onCreate(app);
        assertSame(app, BannerManager.getPlugin().getApplication());

        AdManager box = AdManager.getInstance();
        assertFalse(box.isADReady("p4.key"));
        assertFalse(box.isADLimit("p4.key"));
        assertNull(box.getReadyParam("p4.key"));
        assertEquals(-1, box.loadAD("p4.key"));
        assertFalse(box.openAD("p4.key"));
    }

    @Test
    public void slotLoadOfAnUnknownKeyFailsAndTheSlotHearsWhenItsUnitCloses() {
        List<String> heard = new ArrayList<>();
        AdSlot slot = AdSlot.create("p4.slot");
        slot.setListener(new AdSlot.AdListener() {
            public void onAdInfo(ClickRecord ad) { heard.add("info"); }
            public void onReady() { heard.add("ready"); }
            public void onShow() { heard.add("show"); }
            public void onDisplay() { heard.add("display"); }
            public void onClose() { heard.add("close"); }
            public void onFailed(ClickRecord ad) { heard.add("failed"); }
            public void onLoaded() { heard.add("loaded"); }
            public void onCached() { heard.add("cached"); }
            public void onResult(boolean success) { heard.add("result " + success); }
        });
        slot.loadAd();
        assertEquals("[failed, result false]", heard.toString());

        AdInfo ad = unit(41, "p4.type");
        slot.cache(ad);
        ad.onClick();
        ad.onClose();
        assertEquals("[failed, result false, loaded, ready, close]", heard.toString());
        assertEquals("[click 41, status 2 41]", events.toString());
        assertNull(slot.getCachedAd());
    }

    @Test
    public void unitResultsReachTheBoxCallbacksAndARewardOpensTheSession() {
        String rewardType = com.l.y.StringDecoder.decode(new byte[]{}, 73);
        AdInfo ad = unit(42, rewardType);
        SessionInfo.disable();
        ad.onRewarded();
        assertTrue(ad.isRewarded());
        assertTrue(SessionInfo.isEnabled());

        ad.reportShow();
        ad.onShowFailed("1", "p4");
        assertEquals("[open SUCCESS 42, open FAILED 42]", events.toString());
    }

    @Test
    public void pluginManagerFailsUnitsOfUnknownNetworksAndTheLimiterBlocksLimitedPositions() {
        BannerManager plugins = BannerManager.getPlugin();
        plugins.loadAD(new JSONObject(unit(43, "p4.type").getParams()).toString());
        ShadowLooper.idleMainLooper();
        AdInfo loaded = plugins.getAdById(43);
        assertEquals(AdInfo.STATE_ERROR, loaded.getState());

        // no plugin of that network: opening fails and the box hears it
        assertFalse(plugins.openAD(loaded, plugins.createListener(loaded)));
        assertEquals("[open FAILED 43]", events.toString());

        List<String> asked = new ArrayList<>();
        ActionDispatcher.displayLimiter = new DisplayLimiter() {
            public boolean isEnabled() { return true; }
            public boolean isLimited(String positionName) { asked.add(positionName); return true; }
            public void reset() { }
        };
        try {
            AdInfo limited = unit(44, "p4.type");
            assertFalse(plugins.openAD(limited, null));
            assertEquals(AdInfo.STATUS_DISCARD, limited.getStatus());

            AdInfo free = unit(45, "p4.type");
            free.putParam(AdInfo.KEY_IGNORE_LIMIT, "true");
            plugins.openAD(free, null);
            assertNotEquals(AdInfo.STATUS_DISCARD, free.getStatus());
            assertEquals("[p4.position, p4.position]", asked.toString());
        } finally {
            ActionDispatcher.displayLimiter = null;
        }
    }

    /** The box's daily reset: a day after the stored start it zeroes the day's count, then not again that day. */
    @Test
    public void dailyResetZeroesTheCountOnceADay() {
        String start = StringDecryptKt.decryptString(new byte[]{}, 36);
        String count = StringDecryptKt.decryptString(new byte[]{}, 230);
        KvStore.putLong(start, System.currentTimeMillis() - 2 * 86_400_000L);
        KvStore.putInt(count, 5);
        BoxAdUtil.resetDaily();
        assertEquals(0, KvStore.getInt(count, -1));

        KvStore.putInt(count, 3);
        BoxAdUtil.resetDaily();
        assertEquals(3, KvStore.getInt(count, -1));
    }
}

package jobs.adnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.AdManager;
import ad.banner.BannerManager;
import ad.banner.BaseAdSource;
import ad.banner.ConfigStore;
import ad.banner.ClickRecord;
import ad.banner.EventType;
import ad.splash.FullScreenInterstitialAdManager;
import ad.splash.NativeAdManager;
import ad.splash.RewardVideoLoader;
import ad.splash.SplashAdManager;
import app.crypto.text.StringDecryptKt;
import app.telemetry.report.SdkBootstrap;

/**
 * Each network adapter as the ad box runs it: loaded by class name (BannerManager's own plugin loader), its SDK
 * started through the box with the network's config (BannerManager.loadAdSource), then one unit of each ad kind requested through BannerManager.loadAD. Every network
 * answers no fill, and each unit reports it back as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {
    private BannerManager box;
    private Activity activity;
    private final List<Integer> ids = new ArrayList<>();

    /** The hidden name of key [key], as every decoder of the app answers it. */
    private static String name(int key) {
        return StringDecryptKt.decryptString(new byte[]{}, key);
    }

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        SdkBootstrap.attachBaseContext(app, app);   // the host SDK starts the ad box
        SdkBootstrap.onCreate(app);
        box = BannerManager.getPlugin();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Loads the adapter class the way the box does, then starts its SDK with the app id the box's config holds. */
    private String adapter(String className, String appId) throws Exception {
        Method loadPlugin = BannerManager.class.getDeclaredMethod("loadPlugin", String.class);
        loadPlugin.setAccessible(true);
        loadPlugin.invoke(box, className);
        String source = ((BaseAdSource) Class.forName(className).newInstance()).getName();
        assertNotNull(box.findPlugin(source));
        HashMap<String, String> config = new HashMap<>();
        config.put(name(90), source);   // the network the config is for
        config.put(name(78), appId);    // its app id
        assertTrue(box.loadAdSource(new ConfigStore(config)));
        idle();
        return source;
    }

    private void request(String source, int typeKey) {
        int id = 100 + ids.size();
        ids.add(id);
        HashMap<String, String> unit = new HashMap<>();
        unit.put(AdInfo.KEY_ID, "" + id);
        unit.put(AdInfo.KEY_TYPE, name(typeKey));
        unit.put(AdInfo.KEY_SOURCE, source);
        unit.put(AdInfo.KEY_SLOT, "" + (9000 + id));
        unit.put(AdInfo.KEY_BIDDING, "1");
        unit.put(name(69), "300");  // 69: express width
        box.loadAD(new JSONObject(unit).toString());
    }

    private static void idle() {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // some agents wait before their first request
            try { Thread.sleep(5); } catch (InterruptedException ignored) { }
        }
    }

    private void assertAllNoFill() {
        idle();
        for (int id : ids) {
            AdInfo unit = box.getAdById(id);
            assertEquals("unit " + id + " (" + unit.getType() + ")", AdInfo.STATE_ERROR, unit.getState());
        }
    }

    @Test
    public void gdtAdapterRequestsAnswerNoFill() throws Exception {
        String source = adapter("com.ads.adapter.MultiTypeAdAdapter", "1100000001");
        // full-screen video, banner, interstitial, splash, native feed, reward video, native express
        for (int type : new int[]{21, 215, 202, 252, 126, 186, 114}) request(source, type);
        assertAllNoFill();
    }

    @Test
    public void csjAdapterRequestsAnswerNoFill() throws Exception {
        String source = adapter("com.quaneto.HeadlineAdapter", "5000001");
        // native, feed, banner, full screen, splash, msg native, draw, reward video, express feed
        for (int type : new int[]{48, 52, 248, 158, 80, 58, 255, 49, 37}) request(source, type);
        assertAllNoFill();
    }

    @Test
    public void kuaishouAdapterRequestsAnswerNoFill() throws Exception {
        String source = adapter("com.lanlano.kuaishou.KuaishouAdapter", "90010");
        // interstitial, full screen, feed model, reward video, splash, draw, native
        for (int type : new int[]{92, 82, 240, 48, 218, 33, 113}) request(source, type);
        assertAllNoFill();
    }

    /** An adapter with a load delay set hands the unit on once the delay has passed. */
    @Test
    public void delayedLoadIsDispatchedAfterTheDelay() {
        BaseAdSource source = new BaseAdSource() {
            @Override
            public void checkAD(AdInfo item) { }

            @Override
            public String getName() { return "delayed"; }
        };
        source.setDelayLoadAdTime(1);
        AdInfo unit = unit(300, 186);   // reward video
        source.loadAD(unit);
        idle();
        // no agent is set, so the dispatch answers the unit with its error: the load was handed on
        assertEquals(AdInfo.STATE_ERROR, unit.getState());
    }

    /** The user closes a Baidu full-screen video, and a reward video watched to its reward: the box hears each close once. */
    @Test
    public void baiduVideoClosesAreHeardOnce() throws Exception {
        List<String> closes = recordCloses();
        // the SDKs' listeners, called as the SDK calls them
        ad.express.loader.FullScreenAdManager fullScreen = new ad.express.loader.FullScreenAdManager();
        fullScreen.loadAd(unit(310, 21));   // full-screen video
        FullScreenVideoAd.FullScreenVideoAdListener video = field(fullScreen.adCache.get(310), "listener");
        video.onAdClose(1f);

        ad.express.loader.RewardVideoLoader reward = new ad.express.loader.RewardVideoLoader();
        reward.loadAd(unit(311, 186));   // reward video
        RewardVideoAd.RewardVideoAdListener sdk = field(reward.ads.get(311), "listener");
        sdk.onAdShow();
        sdk.onRewardVerify(true);
        sdk.onAdClose(1f);
        assertEquals("[close 310, close 311]", closes.toString());
    }

    /** Baidu has no adapter class in the tree: its loaders are called with the box's units as an adapter would. */
    @Test
    public void baiduLoadersAnswerNoFill() {
        AdInfo[] units = new AdInfo[6];
        for (int i = 0; i < units.length; i++) {
            HashMap<String, String> config = new HashMap<>();
            config.put(AdInfo.KEY_ID, String.valueOf(200 + i));
            config.put(AdInfo.KEY_SLOT, String.valueOf(7000 + i));
            units[i] = new AdInfo(config);
        }
        new ad.express.loader.SplashAdLoader().loadAd(units[0]);
        new ad.express.loader.InterstitialBidManager().loadAd(units[1]);
        new ad.express.loader.FullScreenAdManager().loadAd(units[2]);
        new ad.express.loader.RewardVideoLoader().loadAd(units[3]);
        new ad.express.loader.FeedAdLoader().requestFeedAd(units[4]);
        new ad.express.loader.ExpressAdLoader().loadAd(units[5]);
        idle();
        // the interstitial agent only logs the SDK's "no ad" answer: that unit stays unloaded until the box discards it
        for (AdInfo unit : units) {
            assertEquals("unit " + unit.getId(), unit == units[1] ? AdInfo.STATE_NONE : AdInfo.STATE_ERROR, unit.getState());
        }
    }

    // ---- the GDT agents (ad.splash) fed the SDK's answers for an ad that did load ----

    private static AdInfo unit(int id, int typeKey) {
        HashMap<String, String> config = new HashMap<>();
        config.put(AdInfo.KEY_ID, String.valueOf(id));
        config.put(AdInfo.KEY_SLOT, String.valueOf(9000 + id));
        config.put(AdInfo.KEY_TYPE, name(typeKey));
        return new AdInfo(config);
    }

    private ActivityViewHost host() {
        return new ActivityViewHost() {
            public Activity getActivity() { return activity; }

            public void onViewEvent(View view, String value) { }
        };
    }

    /** The closes the box hears from now on, as "close <unit id>". */
    private static List<String> recordCloses() {
        List<String> closes = new ArrayList<>();
        AdManager.getInstance().setSingleADParamCallback(new AdManager.ADParamCallback() {
            public void onAdOpenResult(AdInfo adInfo, EventType eventType, ClickRecord errInfo) { }

            public void onAdClicked(AdInfo adInfo) { }

            public void onAdStatusChanged(AdInfo adInfo, int eventType) {
                if (eventType == AdInfo.EVENT_CLOSE) closes.add("close " + adInfo.getId());
            }

            public void onAdLoaded(AdInfo adInfo) { }
        });
        return closes;
    }

    /** A private field of the object (or of a class above it): the agents' ad maps, the SDK object's listener. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String fieldName) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) { }
        }
        throw new NoSuchFieldException(fieldName);
    }

    @Test
    public void gdtVideoInterstitialIsReadyOnlyOnceItsVideoIsCached() throws Exception {
        FullScreenInterstitialAdManager agent = new FullScreenInterstitialAdManager();
        AdInfo unit = unit(301, 21);
        agent.loadAd(unit);
        SparseArray<UnifiedInterstitialAD> ads = field(agent, "ads");
        UnifiedInterstitialADListener sdk = field(ads.get(301), "listener");
        ads.put(301, new UnifiedInterstitialAD(activity, "9301", null) {
            @Override
            public int getAdPatternType() { return 2; }   // a video ad
        });
        sdk.onADReceive();
        assertNotEquals(AdInfo.STATE_LOADED, unit.getState());
        sdk.onVideoCached();
        assertEquals(AdInfo.STATE_LOADED, unit.getState());
    }

    @Test
    public void gdtNativeAdMovesEveryChildOfItsViewIntoTheAdContainer() {
        AdInfo unit = unit(302, 126);
        for (int key : new int[]{134, 33, 217, 38, 155, 211, 14, 110, 221}) unit.putParam(name(key), "0");   // no layout tweaks
        FrameLayout adView = new FrameLayout(activity);
        new FrameLayout(activity).addView(adView, new FrameLayout.LayoutParams(300, 200));
        adView.addView(new TextView(activity));
        adView.addView(new ImageView(activity));
        adView.addView(new TextView(activity));
        List<Object[]> bound = new ArrayList<>();
        NativeUnifiedADData data = (NativeUnifiedADData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeUnifiedADData.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindAdToView")) bound.add(args);
                    return method.getReturnType() == int.class ? 0 : null;
                });
        NativeAdManager.callSetupAdContainer(new NativeAdManager(), adView, new ArrayList<View>(), data, unit, null);
        assertEquals(1, bound.size());
        ViewGroup container = (ViewGroup) bound.get(0)[1];
        assertEquals(1, adView.getChildCount());
        assertEquals(container, adView.getChildAt(0));
        assertEquals(3, container.getChildCount());
        assertEquals(3, ((List<?>) bound.get(0)[3]).size());
    }

    @Test
    public void gdtRewardVideoWatchedToTheRewardClosesItsUnitOnce() throws Exception {
        List<String> closes = recordCloses();
        RewardVideoLoader agent = new RewardVideoLoader();
        AdInfo unit = unit(303, 186);
        agent.queueAd(unit);
        SparseArray<RewardVideoAD> ads = field(agent, "loadedAds");
        RewardVideoADListener sdk = field(ads.get(303), "listener");
        agent.showAd(unit, host());
        sdk.onADShow();
        sdk.onReward(new HashMap<>());
        sdk.onADClose();
        assertEquals("[close 303]", closes.toString());
    }

    @Test
    public void gdtDirectSplashWithNoAdLeavesTheEarlierShownSplashUnitAlone() throws Exception {
        SplashAdManager splash = new SplashAdManager();
        AdInfo shown = unit(304, 252);
        splash.renderAd(host(), new SplashAD(activity, "9304", null), shown);
        splash.finishAd();   // that splash ended
        assertEquals(AdInfo.STATE_DESTROYED, shown.getState());
        // the next start shows a splash directly and the SDK has no ad: show()'s own request, called as show() calls it
        // once its container is laid (laying it asks for a system service by its hidden name, which no test has)
        Method direct = SplashAdManager.class.getDeclaredMethod("loadAndShow", Activity.class, ViewGroup.class, String.class);
        direct.setAccessible(true);
        direct.invoke(splash, activity, new FrameLayout(activity), "9305");
        idle();
        assertEquals(AdInfo.STATE_DESTROYED, shown.getState());
    }

    // ---- the CSJ agents (app.splash) fed the SDK's answers; the SDK stand-in keeps no listener, so each is made as the agent makes it ----

    @SuppressWarnings("unchecked")
    private static <T> T csjListener(Object agent, AdInfo unit) throws Exception {
        Constructor<?> made = Class.forName(agent.getClass().getName() + "$1").getDeclaredConstructors()[0];
        made.setAccessible(true);
        return (T) made.newInstance(agent, unit);
    }

    /** A CSJ ad object whose [setter] keeps the listener the agent sets into [listeners]. */
    private static <T> T adKeepingListener(Class<T> type, String setter, List<Object> listeners) {
        return type.cast(Proxy.newProxyInstance(NetworkAdaptersTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getName().equals(setter)) listeners.add(args[0]);
                    return null;
                }));
    }

    @Test
    public void csjBiddingBannerRendersTheAdItPreloaded() throws Exception {
        app.splash.AdView agent = new app.splash.AdView();
        AdInfo unit = unit(305, 248);
        unit.putParam(AdInfo.KEY_BIDDING, "1");
        HashMap<String, Object> extra = new HashMap<>();
        for (int key : new int[]{230, 26, 131}) extra.put(name(key), 100);   // the ad's prices
        List<String> calls = new ArrayList<>();
        TTNativeExpressAd ad = (TTNativeExpressAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TTNativeExpressAd.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("getMediaExtraInfo") ? extra : null;
                });
        TTAdNative.NativeExpressAdListener sdk = csjListener(agent, unit);
        sdk.onNativeExpressAdLoad(Collections.singletonList(ad));
        agent.showAd(unit, host());
        assertTrue(calls.toString(), calls.contains("win") && calls.contains("render"));
    }

    @Test
    public void csjFullScreenVideoWithNoAdReportsTheError() throws Exception {
        app.splash.FullScreenAdManager agent = new app.splash.FullScreenAdManager();
        AdInfo unit = unit(306, 158);
        unit.putParam(AdInfo.KEY_BIDDING, "1");
        TTAdNative.FullScreenVideoAdListener sdk = csjListener(agent, unit);
        sdk.onFullScreenVideoAdLoad(null);
        sdk.onFullScreenVideoCached(null);
        assertEquals(AdInfo.STATE_ERROR, unit.getState());
    }

    @Test
    public void csjFullScreenVideoClosedByTheUserIsHeardOnce() {
        List<String> closes = recordCloses();
        app.splash.FullScreenAdManager agent = new app.splash.FullScreenAdManager();
        List<Object> listeners = new ArrayList<>();
        agent.adCache.put(307, adKeepingListener(TTFullScreenVideoAd.class, "setFullScreenVideoAdInteractionListener", listeners));
        agent.showAd(unit(307, 158), host());
        ((TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) listeners.get(0)).onAdClose();
        assertEquals("[close 307]", closes.toString());
    }

    /** The listener app.splash.RewardVideoLoader sets on the CSJ reward video it shows for [unit]. */
    private TTRewardVideoAd.RewardAdInteractionListener csjRewardVideoShown(AdInfo unit) {
        app.splash.RewardVideoLoader agent = new app.splash.RewardVideoLoader();
        List<Object> listeners = new ArrayList<>();
        agent.loadedAds.put(unit.getId(), adKeepingListener(TTRewardVideoAd.class, "setRewardAdInteractionListener", listeners));
        agent.showRewardVideoAd(unit, host());
        return (TTRewardVideoAd.RewardAdInteractionListener) listeners.get(0);
    }

    @Test
    public void csjRewardVideoClosedAfterItsRewardIsHeardOnce() {
        List<String> closes = recordCloses();
        TTRewardVideoAd.RewardAdInteractionListener sdk = csjRewardVideoShown(unit(308, 186));
        sdk.onRewardVerify(true, 1, "", 0, "");
        sdk.onAdClose();
        assertEquals("[close 308]", closes.toString());
    }

    @Test
    public void csjRewardTheServerRefusedIsNotGiven() {
        AdInfo unit = unit(309, 186);
        csjRewardVideoShown(unit).onRewardVerify(false, 0, "", 1, "");
        assertFalse(unit.isRewarded());
    }
}

package jobs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ad.banner.AdInfo;
import ads.api.format.AdPreloadCache;
import app.ads.loader.AdManager;
import app.ads.loader.ConfigManager;
import app.ads.view2.MediaAdView;
import app.cache.pages.ActivityHolder;
import app.cache.pages.AdEventType;
import app.cache.pages.PageRequest;
import app.cache.pages.RuleList;
import app.data.state.Filter;
import app.data.state.Resource;
import app.lifecycle3.ServiceFacade;
import app.overlay.base.Tagged;

/** The ad mediator (ServiceFacade) the start installs behind the placement API, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class MediatorTest {

    private static void rules(ActivityHolder... rules) {
        ConfigManager.getInstance().getSessionLiveData().setValue(
                Resource.Companion.success(new RuleList(List.of(rules))));
    }

    // the start's rule filter (StartupInitializer) takes every rule out while the device is offline, as here
    private final List<Filter<ActivityHolder, Boolean>> startFilters = new ArrayList<>();

    private void withoutStartFilters() {
        startFilters.addAll(ConfigManager.getInstance().getFilters());
        ConfigManager.getInstance().getFilters().clear();
    }

    @After
    public void clearRules() {
        ConfigManager.getInstance().getSessionLiveData().setValue(null);
        ConfigManager.getInstance().getFilters().addAll(startFilters);
    }

    private static List<AdEventType> types(List<Tagged<PageRequest>> seen) {
        List<AdEventType> types = new ArrayList<>();
        for (Tagged<PageRequest> t : seen) types.add(t.getType());
        return types;
    }

    @Test
    public void startInstallsTheMediatorAndABannerEndsInNoFill() {
        RuntimeEnvironment.getApplication();
        assertTrue(AdManager.getInstance().getOrCreate() instanceof ServiceFacade);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Tagged<PageRequest>> seen = new ArrayList<>();

        // no ad rules fetched yet: the request fails at once
        AdManager.getInstance().loadBanner("p4.banner", new FrameLayout(activity), activity, seen::add);
        assertEquals(List.of(AdEventType.FAILED), types(seen));

        // with a rule the request goes through the unit's queue to the network, which has no fill
        rules(new ActivityHolder("p4.banner", "BANNER", "p4.unit"));
        withoutStartFilters();
        seen.clear();
        AdManager.getInstance().loadBanner("p4.banner", new FrameLayout(activity), activity, seen::add);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(AdEventType.FAILED), types(seen));
        assertEquals(0, AdManager.getInstance().getReadyCount("p4.banner"));
    }

    @Test
    public void aBlockedPendingTaskFailsWhenItsTimeoutRunsOut() {
        rules(new ActivityHolder("p4.pending", "BANNER", "p4.unit2"));
        Filter<ActivityHolder, Boolean> blockAll = rule -> true;
        ConfigManager.getInstance().addFilter(blockAll);
        List<Tagged<PageRequest>> seen = new ArrayList<>();
        try {
            PageRequest request = new PageRequest("p4.pending", null, null, 1000L, 0);
            assertTrue(new ServiceFacade().dispatch(request, seen::add));
            assertEquals(List.of(AdEventType.BLOCKED), types(seen));

            ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
            assertEquals(1, seen.size());
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertEquals(List.of(AdEventType.BLOCKED, AdEventType.FAILED), types(seen));
        } finally {
            ConfigManager.getInstance().removeFilter(blockAll);
        }
    }

    @Test
    public void theUnitQueueSkipsTheNetworkForADenyRuleWithCachedAds() {
        // a deny-type rule (RuleList.isDenyType's hidden type) with an ad cached for it
        String deny = com.strings.decoder.StringDecoder.decodeString(new byte[]{}, 18);
        ActivityHolder rule = new ActivityHolder("p4.deny", deny, "p4.unit4");
        rules(rule);
        withoutStartFilters();
        MediaAdView cached = new MediaAdView(rule, new AdInfo());
        AdPreloadCache.getInstance().cacheAd("p4.deny", cached);
        List<Tagged<PageRequest>> seen = new ArrayList<>();
        try {
            new ServiceFacade().dispatch(new PageRequest("p4.deny", null, null, 0L, 0), seen::add);
            // answered from the queue without asking the network (which would have failed it)
            assertEquals(List.of(AdEventType.LOADED), types(seen));
        } finally {
            AdPreloadCache.getInstance().removeAd("p4.deny", cached);
        }
    }

    @Test
    public void preloadCacheDropsShownAdsAndHandsOutTheBestValidOne() {
        ActivityHolder rule = new ActivityHolder("p4.native", "NATIVE", "p4.unit3");
        AdPreloadCache cache = AdPreloadCache.getInstance();
        MediaAdView cheap = new MediaAdView(rule, new AdInfo(Map.of(AdInfo.KEY_PRICE, "10")));
        MediaAdView best = new MediaAdView(rule, new AdInfo(Map.of(AdInfo.KEY_PRICE, "30")));
        MediaAdView shown = new MediaAdView(rule, new AdInfo(Map.of(AdInfo.KEY_PRICE, "50")));
        MediaAdView active = new MediaAdView(rule, new AdInfo(Map.of(AdInfo.KEY_PRICE, "90")));
        for (MediaAdView ad : List.of(cheap, best, shown, active)) cache.cacheAd("p4.native", ad);
        shown.getAdItem().setShown(true);
        active.setActive(true);

        // the shown ad is closed and dropped, the active one is in use: two are left to hand out
        assertEquals(2, cache.getReadyCount(rule));
        assertSame(best, cache.fetchAd(rule));
        cache.removeAd("p4.native", best);
        assertSame(cheap, cache.fetchAd(rule));
        assertEquals(Collections.singletonList(cheap), cache.getValidAds("p4.native"));
    }
}

package jobs.ads.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import com.adui.activity.AdOverlayActivity;
import com.drasator.bridge.AdBridge;

/** The static JSON bridge a game host calls: it opens a unit over its own screen, and asks the host's limiter. */
@RunWith(RobolectricTestRunner.class)
public class JsonBridgeTest {

    @Test
    public void openAdActivityOpensTheNamedUnitOverTheCurrentScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = new HashMap<>();
        map.put(AdInfo.KEY_ID, "61");
        map.put(AdInfo.KEY_SOURCE_NAME, "p4v.none");
        AdInfo unit = new AdInfo(map);
        BannerManager.getInstance().getAds().put(61, unit);

        AdBridge.openAdActivity("61");

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AdOverlayActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(AdOverlayActivity.class, started).setup();
        // no network adapter of that name is loaded: the box reports the unit's show as failed
        assertEquals(AdInfo.STATE_ERROR, unit.getState());
        BannerManager.getInstance().getAds().remove(61);
    }

    @Test
    public void withoutTheHostsLimiterNoPlacementMayShow() {
        assertEquals(0, AdBridge.checkAdPermission("p4v.place", "{}"));
        assertTrue(AdBridge.isMainThread());
    }
}

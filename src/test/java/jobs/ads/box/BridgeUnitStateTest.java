package jobs.ads.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.drasator.bridge.AdBridge;
import com.lib.strings.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.banner.AdInfo;
import ad.banner.BannerManager;

/** The JSON bridge's calls on a unit the box has loaded reach that unit; its reset and enable calls reach the box. */
@RunWith(RobolectricTestRunner.class)
public class BridgeUnitStateTest {

    /** Loads a unit into the box as the host's load call does and returns its JSON. */
    private static String loaded(int id) throws Exception {
        String json = new JSONObject().put(AdInfo.KEY_ID, id).toString();
        BannerManager.getInstance().loadAd(json);
        ShadowLooper.idleMainLooper();
        return json;
    }

    @Test
    public void markAdShownLeavesTheUnitShown() throws Exception {
        AdBridge.markAdShown(loaded(71));
        assertEquals(AdInfo.STATE_SHOWN, BannerManager.getInstance().getAdById(71).getState());
    }

    @Test
    public void setAdPriorityIsKeptInTheUnitsConfig() throws Exception {
        AdBridge.setAdPriority(loaded(72), 7);
        assertEquals("7", BannerManager.getInstance().getAdById(72).getParam(StringDecoder.decode(new byte[]{}, 137)));
    }

    @Test
    public void resetAdsDropsALiveUnit() throws Exception {
        loaded(73);
        AdBridge.resetAds();
        assertNull(BannerManager.getInstance().getAdById(73));
    }

    @Test
    public void enableAdsSetsTheBannersHidden() {
        // no screen left in front by an earlier test: a screen's banner containers need a hidden service name
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        BannerManager.getInstance().showBanner();
        AdBridge.enableAds();
        ShadowLooper.idleMainLooper();
        assertEquals(0, AdBridge.getAdStatus());
    }
}

package parts.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import ad.banner.AdInfo2;
import kuaishou.adapter.ad.agent.BaseDialogFragment;
import kuaishou.adapter.ad.agent.CountdownState;
import kuaishou.adapter.ad.agent.SdkHelper;

/** The Kuaishou agents the Kuaishou adapter drives: SDK start, then loads answered with no fill. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAgentsTest {

    private static AdInfo2 unit(String slot) {
        Map<String, String> config = new HashMap<>();
        config.put(AdInfo2.KEY_ID, "7");
        config.put(AdInfo2.KEY_SLOT, slot);
        return new AdInfo2(config);
    }

    @Test
    public void rewardVideoLoadEndsInNoFillAndNoReward() {
        SdkHelper.initSdk(RuntimeEnvironment.getApplication(), "123");
        assertTrue(SdkHelper.ready);
        AdInfo2 ad = unit("456");
        CountdownState agent = new CountdownState();
        agent.loadAd(ad);
        for (int i = 0; i < 100 && ad.getState() != AdInfo2.STATE_ERROR; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        assertEquals(AdInfo2.STATE_ERROR, ad.getState());
        assertEquals("40003", ad.getErrorCode());
        agent.open(ad, null);
        assertFalse(ad.isRewarded());
    }

    @Test
    public void unitWithoutNumericPositionFailsAtOnce() {
        SdkHelper.initSdk(RuntimeEnvironment.getApplication(), "123");
        AdInfo2 ad = unit("not-a-number");
        new BaseDialogFragment().loadAd(ad);
        assertEquals(AdInfo2.STATE_ERROR, ad.getState());
        assertEquals(0, ad.getShowCount());
    }
}

package jobs.adnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import ad.banner.AdInfo;
import kuaishou.adapter.ad.agent.BaseDialogFragment;
import kuaishou.adapter.ad.agent.CountdownState;

/**
 * The Kuaishou agents the Kuaishou adapter drives. The SDK start and its no-fill answer are covered by the Kuaishou
 * SDK core's tests (starting the SDK core here would leave its process-wide state to the tests that follow).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class KuaishouAgentsTest {

    private static AdInfo unit(String slot) {
        Map<String, String> config = new HashMap<>();
        config.put(AdInfo.KEY_ID, "7");
        config.put(AdInfo.KEY_SLOT, slot);
        return new AdInfo(config);
    }

    @Test
    public void rewardVideoLoadFailsAndGivesNoReward() {
        AdInfo ad = unit("4560000001");
        CountdownState agent = new CountdownState();
        agent.loadAd(ad);
        // before the SDK starts the load fails at once; once another caller started it, it answers no fill
        for (int i = 0; i < 100 && ad.getState() != AdInfo.STATE_ERROR; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        assertEquals(AdInfo.STATE_ERROR, ad.getState());
        agent.open(ad, null);
        assertEquals(0, ad.getShowCount());
        assertFalse(ad.isRewarded());
    }

    @Test
    public void unitWithoutNumericPositionFailsAtOnce() {
        AdInfo ad = unit("not-a-number");
        new BaseDialogFragment().loadAd(ad);
        assertEquals(AdInfo.STATE_ERROR, ad.getState());
    }
}

package jobs.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvivel.online.EarnOnlineUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.KvStore;

/** The reward counters, kept in the app's store once the app has started. */
@RunWith(RobolectricTestRunner.class)
public class RewardCountersTest {

    @Test
    public void countersRiseFallNotBelowZeroAndResetDaily() {
        assertEquals(3, EarnOnlineUtils.increasing("p9_coins", 3));
        assertEquals(5, EarnOnlineUtils.increasing("p9_coins", 2));
        assertEquals(1, EarnOnlineUtils.decreasing("p9_coins", 4));
        assertEquals(0, EarnOnlineUtils.decreasing("p9_coins", 9));
        assertEquals(0, KvStore.getInt("p9_coins", -1));

        assertTrue(EarnOnlineUtils.isCurrentToday(7, "d1"));
        assertEquals(7, KvStore.getInt("daily_remain_rewardvideo_timesd1", 0));
        assertTrue(EarnOnlineUtils.isCurrentToday(7, "d1"));
        assertFalse(EarnOnlineUtils.isCurrentToday(7, "d2"));
        assertTrue(EarnOnlineUtils.isCurrentToday(7, "d2"));
    }

    @Test
    public void rangeParserPicksInsideRangeOrHalf() {
        double v = EarnOnlineUtils.getRandomFromRange("2~4");
        assertTrue(v >= 2 && v <= 4);
        assertEquals(0.5, EarnOnlineUtils.getRandomFromRange("3"), 0);
    }
}

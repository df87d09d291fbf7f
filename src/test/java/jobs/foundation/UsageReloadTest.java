package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.info.ConfigParams;
import app.device.info.UsageLimiter;

/** The monthly usage limiter keeps the recorded total once, and its quota check reads it after a reload. */
@RunWith(RobolectricTestRunner.class)
public class UsageReloadTest {

    @Test
    public void usageOverTheQuotaIsRefusedAfterAReload() {
        new UsageLimiter("quota").recordUsage(new ConfigParams(0, 1, 7000, null));
        UsageLimiter reloaded = new UsageLimiter("quota");
        assertEquals(7000, reloaded.getCount());
        assertTrue(reloaded.checkOverQuota());
    }
}

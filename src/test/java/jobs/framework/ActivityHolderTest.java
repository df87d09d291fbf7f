package jobs.framework;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lifecycle.monitor.ActivityHolder;
import app.lifecycle.monitor.SecurityChecker;

/** Outside debug mode, a copy not signed with the release certificate fails the app-signature check. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHolderTest {

    @Test
    public void signatureCheckRefusesUnknownCertificate() throws Exception {
        SecurityChecker.INSTANCE.setOverrideEnabled(false);
        assertFalse(ActivityHolder.AppUtils.checkAppSignature());
    }
}

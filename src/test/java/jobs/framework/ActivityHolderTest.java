package jobs.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lifecycle.monitor.ActivityHolder;
import app.lifecycle.monitor.SecurityChecker;

/** Outside debug mode, a copy not signed with the release certificate fails the app-signature check; a screen stopped under another stays on the activity stack. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHolderTest {

    @Test
    public void signatureCheckRefusesUnknownCertificate() throws Exception {
        SecurityChecker.INSTANCE.setOverrideEnabled(false);
        assertFalse(ActivityHolder.AppUtils.checkAppSignature());
    }

    @Test
    public void firstScreenIsCurrentAgainWhenTheSecondCloses() {
        ActivityHolder.ActivityTracker tracker = new ActivityHolder.ActivityTracker();
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        tracker.onActivityCreated(first, null);
        tracker.onActivityCreated(second, null);
        tracker.onActivityStopped(first); // hidden under the second screen, still alive
        tracker.onActivityDestroyed(second);
        assertSame(first, ActivityHolder.AppUtils.getCurrentActivity());
    }
}

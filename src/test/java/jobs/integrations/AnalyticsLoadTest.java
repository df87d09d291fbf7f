package jobs.integrations;

import android.app.Application;

import com.brivinex.dorlarel.AnalyticsUtil;
import com.zallelin.analytics.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics listener's init and AnalyticsUtil's calls run over the served analytics package (its classes load). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoadTest {

    @Test
    public void analyticsCallsRunAfterTheAppStarts() {
        Application app = RuntimeEnvironment.getApplication();
        new EventReporter().init(app);
        AnalyticsUtil.trackEvent("start", null);
        AnalyticsUtil.trackPage("home");
    }
}

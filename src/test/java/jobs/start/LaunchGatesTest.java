package jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.launch.LaunchGate;
import app.ads.launch.SplashGate;
import app.data.state.Resource;
import app.prefs.AppPrefs;
import app.session.cache.AdSessionHolder;

/** The cold start's launch and splash gates: each lets the launch go on at its data or at its timeout. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGatesTest {

    @Test
    public void launchGateAnswersOnceAtItsTimeoutAndRecordsTheTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        LaunchGate.Companion.getInstance().start(activity, answers::add);
        ShadowLooper.idleMainLooper(LaunchGate.Companion.getInstance().getDelayMillis() + 100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper());

        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertTrue(AppPrefs.getInstance().getShowTime() > 0);
    }

    @Test
    public void splashGateAnswersWhenTheSplashDataArrives() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        SplashGate.Companion.getInstance().start(activity, answers::add);
        AdSessionHolder.getInstance().getSplashLiveData().setValue(new Resource<Object>(0, null, "splash"));
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        // a late timeout does not answer a second time
        ShadowLooper.idleMainLooper(SplashGate.Companion.getInstance().getDelayMillis() + 100, TimeUnit.MILLISECONDS);
        assertEquals(1, answers.size());
    }

    private static void shadowOf(Looper looper) {
        org.robolectric.Shadows.shadowOf(looper).idle();
    }
}

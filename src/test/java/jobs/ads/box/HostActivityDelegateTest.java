package jobs.ads.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.ActivityLifecycleDelegate;

/** The host activity's delegate: it steps its own lifecycle with the activity's and opens the activity full screen. */
@RunWith(RobolectricTestRunner.class)
public class HostActivityDelegateTest {

    @Test
    public void delegateFollowsTheActivityAndHandsItToTheAdBox() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityLifecycleDelegate delegate = new ActivityLifecycleDelegate(activity);

        delegate.onCreate(null, activity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        delegate.onStart();
        delegate.onResume(activity);
        assertEquals(Lifecycle.State.RESUMED, delegate.getLifecycle().getCurrentState());
        delegate.tryOpenAwaken(true);
        delegate.onPause(activity);
        delegate.onStop();
        assertEquals(Lifecycle.State.CREATED, delegate.getLifecycle().getCurrentState());
    }
}

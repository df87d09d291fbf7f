package jobs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.Collections;

import app.cache.pages.PageRequest;
import app.core.startup.AppStartup;
import app.databinding.callback.LogConfig;
import app.lifecycle.binder.ProcessingListener;
import app.lifecycle.tracking.LifecycleHub;
import com.app.viewer.PageViewerActivity;

/** The start modules AppInitializerManager runs: ApplicationInitializer hands the lifecycle hub to TaskCoordinator. */
@RunWith(RobolectricTestRunner.class)
public class StartModulesTest {

    @Test
    public void hubStartOpensThePlacementPageThroughTheTaskCoordinator() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        LifecycleHub.getInstance().start(owner, "p4.reward", new Listener());
        ShadowLooper.idleMainLooper();

        Intent page = shadowOf(owner).getNextStartedActivity();
        assertEquals(PageViewerActivity.class.getName(), page.getComponent().getClassName());
        PageViewerActivity.PageArgs args = page.getParcelableExtra(page.getExtras().keySet().iterator().next());
        assertEquals("p4.reward", args.getPageKey());
    }

    @Test
    public void startupInitSetsUpTheSdkOnADeviceThatIsNotBlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Constructor<AppStartup> fresh = AppStartup.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        LogConfig.getInstance().replaceParams(Collections.emptyMap());
        fresh.newInstance().init(app);   // no superuser binary here: nothing is held back
        assertFalse(LogConfig.getInstance().getParams().isEmpty());
    }

    static class Listener implements ProcessingListener {
        public void onAttached(PageRequest r) { }
        public void onCreated(PageRequest r) { }
        public void onStarted(PageRequest r) { }
        public void onResumed(PageRequest r) { }
        public void onPaused(PageRequest r) { }
        public void onStopped(PageRequest r) { }
        public void onDestroyed(PageRequest r) { }
        public void onDetached(PageRequest r) { }
        public void onSaved(PageRequest r) { }
        public void onRestored(PageRequest r) { }
        public void onError(PageRequest r) { }
        public void onCancelled(PageRequest r) { }
        public void onTimeout(PageRequest r) { }
        public void onFinished(PageRequest r) { }
    }
}

package jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.adapt.ActivityTracker;
import app.ads.loader.AdDelegate;
import app.ads.loader.AdManager;
import com.app.viewer.PageViewerActivity;
import com.ui.launcher.LauncherActivity;

/** Hot start: the app's start attaches AdSplashTracker; back in the foreground it opens the splash placement. */
@RunWith(RobolectricTestRunner.class)
public class HotStartTest {

    @Test
    public void backFromBackgroundOpensTheSplashPlacementOnlyWhenItHasAds() {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's lifecycle provider at start; Robolectric creates no provider by itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // the mediator has no ads (the networks answer no fill): back in the foreground the user stays on the page
        toBackgroundAndBack(home);
        assertNull(shadowOf(app).getNextStartedActivity());

        // with ads ready for the placement the tracker opens the placement page over the app
        AdDelegate ready = (AdDelegate) Proxy.newProxyInstance(AdDelegate.class.getClassLoader(),
                new Class<?>[]{AdDelegate.class}, (proxy, method, args) ->
                        method.getName().equals("getCount") ? 1 : method.getReturnType() == boolean.class ? false : null);
        AdManager.getInstance().replaceValue(ready);
        try {
            toBackgroundAndBack(home);
        } finally {
            AdManager.getInstance().replaceValue(null);
        }
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PageViewerActivity.class.getName(), page.getComponent().getClassName());
    }

    private static void toBackgroundAndBack(ActivityController<LauncherActivity> home) {
        home.pause().stop();
        // the process lifecycle reports the background 700 ms after the last stop
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ActivityTracker.Companion.get().isForeground());
        try {
            Thread.sleep(20); // the tracker's minimum time in the background (10 ms) is read off the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        home.restart().resume();
        ShadowLooper.idleMainLooper();
    }
}

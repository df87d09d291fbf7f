package jobs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.viewer.PageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.cache.pages.AdEventType;
import app.ui.dialog2.LaunchGate;

/** The full-screen ad host page, opened for a placement as the app's placements open it. */
@RunWith(RobolectricTestRunner.class)
public class PageViewerTest {

    @Test
    public void pageClosesOnTheMediatorsNoFillAndReportsFailed() {
        Application app = RuntimeEnvironment.getApplication();
        List<AdEventType> events = new ArrayList<>();
        assertTrue(LaunchGate.INSTANCE.openByName(app, "interstitial", true, events::add));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PageViewerActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PageViewerActivity> page = Robolectric.buildActivity(PageViewerActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // the mediator answers no fill: the page closes by itself and its caller gets the failure
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(AdEventType.FAILED, events.get(events.size() - 1));
    }

    @Test
    public void aNewRequestDeliveredToTheOpenPageGetsItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LaunchGate.INSTANCE.openByName(app, "interstitial", true, null));
        ActivityController<PageViewerActivity> page = Robolectric.buildActivity(PageViewerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        List<AdEventType> events = new ArrayList<>();
        assertTrue(LaunchGate.INSTANCE.openByName(app, "interstitial2", true, events::add));
        page.newIntent(shadowOf(app).getNextStartedActivity());
        page.pause().stop().destroy();
        assertEquals(List.of(AdEventType.FAILED), events);
    }
}

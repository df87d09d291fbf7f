package jobs.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.app.splash.SplashActivity;
import com.widget.app.widget.RedPackWidget1;
import com.widget.app.widget.RedPackWidget2;
import com.widget.app.widget.RedPackWidget3;
import com.xxz.mfztfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.bootstrap.runtime.EventReporter;
import app.feature.widget.bridge.WidgetBridge;
import app.util.PrefsUtils;

/** The red-packet widgets: the image and the tap that opens the app, and add/remove reported and counted. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void updateDrawsTheImageAndATapOpensTheEntryActivityWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(RedPackWidget1.class, R.layout.vpm);
        View view = widgets.getViewFor(id);
        ImageView image = view.findViewById(R.id.n5);
        assertNotNull(image.getDrawable());

        image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("widget_launch", started.getStringExtra("launchType"));
    }

    @Test
    public void oneUpdateForSeveralPlacedWidgetsDrawsEachOfThem() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        for (int id : widgets.createWidgets(RedPackWidget2.class, R.layout.vpm, 2)) {
            ImageView image = widgets.getViewFor(id).findViewById(R.id.n5);
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void addingAndRemovingAWidgetIsReportedAndCounted() {
        Application app = RuntimeEnvironment.getApplication();
        int before = PrefsUtils.getInt("", "widget_num", 0);
        RedPackWidget3 widget = new RedPackWidget3();
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertEquals(before + 1, PrefsUtils.getInt("", "widget_num", 0));
        Intent event = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(WidgetBridge.Event.WIDGET_ADD, event.getStringExtra(WidgetBridge.EXTRA_EVENT));
        assertTrue(EventReporter.recentEvents().stream().anyMatch(e -> e.getFirst().equals("widget_state")));

        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(before, PrefsUtils.getInt("", "widget_num", 0));
    }
}

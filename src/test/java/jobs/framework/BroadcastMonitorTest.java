package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.binding.mapper2.BroadcastMonitor;

/** The broadcast monitor's receiver hands a screen-off broadcast to its listeners as a "screen not on" event. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastMonitorTest {

    @Test
    public void screenOffBroadcastReachesListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        BroadcastMonitor.getInstance().register(app);
        BroadcastMonitor.getInstance().addListener((enabled, action) -> events.add(enabled + " " + action));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("false " + Intent.ACTION_SCREEN_OFF, events.get(0));
    }
}

package parts.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnoren.EventReporter;
import com.telririo.push.PushInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsManager;
import app.core.PushApi;
import app.core.PushFacade;

/** Push set up with its listener reporting to analytics, and the app's event glue feeding the analytics manager. */
@RunWith(RobolectricTestRunner.class)
public class PushAndAnalyticsTest {

    @SuppressWarnings("unchecked")
    private static List<Map.Entry<String, HashMap<String, String>>> pending() throws Exception {
        Field f = AnalyticsManager.class.getDeclaredField("pendingEvents");
        f.setAccessible(true);
        return (List<Map.Entry<String, HashMap<String, String>>>) f.get(AnalyticsManager.getInstance());
    }

    @Test
    public void pushInitialisedAndItsResultReportedToAnalytics() throws Exception {
        new PushInitializer().init(RuntimeEnvironment.getApplication());
        assertTrue(PushApi.Companion.getInstance().isInitialized());

        int before = pending().size();
        PushFacade.INSTANCE.notifyEvent("register", "rid-1");
        assertEquals(before + 1, pending().size());
        assertTrue(pending().get(before).getValue().containsValue("rid-1"));
    }

    @Test
    public void appEventReachesAnalyticsManager() throws Exception {
        int before = pending().size();
        HashMap<String, String> params = new HashMap<>();
        params.put("coins", "5");
        EventReporter.trackEventWithStringMap("reward_done", params);
        assertEquals(before + 1, pending().size());
        assertEquals("reward_done", pending().get(before).getKey());
        assertEquals("5", pending().get(before).getValue().get("coins"));
    }
}

package jobs.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.dorlarel.SolarEngineChannel;
import com.elnoren.EventReporter;
import com.torvelia.AnalyticsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsBase;
import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsServiceImpl;
import app.core.PushApi;
import app.core.PushFacade;
import app.sdk.core.base.action.ActionDispatcher;

/**
 * The app's start sets analytics and push up; push results, the attribution channel and the app's event glue feed
 * the analytics manager. Its queue is read while holding the queue's lock, so its worker can't drain it meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndAnalyticsTest {

    @SuppressWarnings("unchecked")
    private static List<Map.Entry<String, HashMap<String, String>>> pending() throws Exception {
        Field f = AnalyticsManager.class.getDeclaredField("pendingEvents");
        f.setAccessible(true);
        return (List<Map.Entry<String, HashMap<String, String>>>) f.get(AnalyticsManager.getInstance());
    }

    @SuppressWarnings("unchecked")
    private static List<AnalyticsBase> listeners() throws Exception {
        Field f = AnalyticsManager.class.getDeclaredField("listeners");
        f.setAccessible(true);
        return (List<AnalyticsBase>) f.get(AnalyticsManager.getInstance());
    }

    @Test
    public void appStartInitialisesAnalyticsAndPush() throws Exception {
        // the application Robolectric started ran the modules: the registered services are set up
        assertTrue(ActionDispatcher.analyticsSdk instanceof AnalyticsServiceImpl);
        Field initialized = AnalyticsManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        assertTrue((Boolean) initialized.get(AnalyticsManager.getInstance()));
        assertTrue(PushApi.Companion.getInstance().isInitialized());
    }

    @Test
    public void attributionInitReportsOnceAndEndsTheWaitWithoutAttribution() throws Exception {
        boolean[] finished = {false};
        SolarEngineChannel.setSolarAttributionResultListener(() -> finished[0] = true);
        SolarEngineChannel channel = new SolarEngineChannel();
        synchronized (pending()) {
            int before = pending().size();
            channel.init(RuntimeEnvironment.getApplication());
            assertTrue(finished[0]);                        // no attribution found: the wait ends
            assertTrue(channel.isSolarInitSuccess);
            assertEquals(before + 1, pending().size());     // the init event went to analytics
            new SolarEngineChannel().init(RuntimeEnvironment.getApplication());
            assertEquals(before + 1, pending().size());     // each event is reported once only
        }
    }

    @Test
    public void pushResultReportedToAnalytics() throws Exception {
        synchronized (pending()) {
            int before = pending().size();
            PushFacade.INSTANCE.notifyEvent("register", "rid-1");
            // (each test's application start adds one more listener to the process-wide push api)
            assertTrue(pending().size() > before);
            assertTrue(pending().get(before).getValue().containsValue("rid-1"));
        }
    }

    @Test
    public void appEventReachesAnalyticsManager() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("coins", "5");
        synchronized (pending()) {
            int before = pending().size();
            EventReporter.trackEventWithStringMap("reward_done", params);
            assertEquals(before + 1, pending().size());
            assertEquals("reward_done", pending().get(before).getKey());
            assertEquals("5", pending().get(before).getValue().get("coins"));
        }
    }

    @Test
    public void anEventQueuedWhileTheWorkerDispatchesIsSentWithoutWaitingForAnother() throws Exception {
        CountDownLatch inFirst = new CountDownLatch(1);
        CountDownLatch firstDone = new CountDownLatch(1);
        CountDownLatch secondSent = new CountDownLatch(1);
        AnalyticsBase listener = new AnalyticsBridge() {
            @Override
            public void event(Context context, String name, HashMap<String, String> params) {
                if ("first".equals(name)) {
                    inFirst.countDown();
                    try {
                        firstDone.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                } else if ("second".equals(name)) {
                    secondSent.countDown();
                }
            }
        };
        listeners().add(listener);
        try {
            AnalyticsManager.getInstance().event(RuntimeEnvironment.getApplication(), "first", new HashMap<>());
            assertTrue(inFirst.await(5, TimeUnit.SECONDS));
            // queued while the worker is still handing out the first one
            AnalyticsManager.getInstance().event(RuntimeEnvironment.getApplication(), "second", new HashMap<>());
            firstDone.countDown();
            assertTrue(secondSent.await(3, TimeUnit.SECONDS));
        } finally {
            listeners().remove(listener);
        }
    }

    @Test
    public void activityLifecycleReachesTheAnalyticsListenersAsItHappens() throws Exception {
        List<String> seen = new ArrayList<>();
        AnalyticsBase listener = new AnalyticsBridge() {
            @Override
            public void onResume(Activity activity) {
                seen.add("resume");
            }

            @Override
            public void onPause(Activity activity) {
                seen.add("pause");
            }

            @Override
            public void onDestroy(Activity activity) {
                seen.add("destroy");
            }
        };
        listeners().add(listener);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ActionDispatcher.analyticsSdk.onActivityResumed(activity);
            ActionDispatcher.analyticsSdk.onActivityPaused(activity);
            ActionDispatcher.analyticsSdk.onActivityDestroyed(activity);
            assertEquals(List.of("resume", "pause", "destroy"), seen);
        } finally {
            listeners().remove(listener);
        }
    }
}

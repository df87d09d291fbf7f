package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsBase;
import app.analytics.AnalyticsManager;
import app.analytics.events.EventReporter;
import app.base.AdView;
import app.base.info.state.ReflectiveWorker;
import app.cache.store.kv.RouteCompleter;
import app.crypto.text.StringDecryptKt;
import app.database.helpers.ReportCache;
import app.device.info3.ExpiryCheckTask;
import app.device.info3.SessionTimer;
import app.util.KvStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The analytics session glue, the Room key-value cache and the expiry worker, on the app Robolectric started. */
@RunWith(RobolectricTestRunner.class)
public class SessionStorageWorkersTest {

    @SuppressWarnings("unchecked")
    private static List<Map.Entry<String, HashMap<String, String>>> pending() throws Exception {
        Field f = AnalyticsManager.class.getDeclaredField("pendingEvents");
        f.setAccessible(true);
        return (List<Map.Entry<String, HashMap<String, String>>>) f.get(AnalyticsManager.getInstance());
    }

    @Test
    public void tabScreenEventReachesAnalyticsThroughTheSenderSetAtStart() throws Exception {
        synchronized (pending()) {
            int before = pending().size();
            EventReporter.INSTANCE.sendScreenEvent("calendar");  // what FragmentTab.register sends
            assertEquals(before + 1, pending().size());
            assertTrue(pending().get(before).getValue().containsValue("calendar"));
        }
    }

    @Test
    public void sessionTrackerQueuesEventsAndFlushesTheCacheAtThirty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AnalyticsManager loads its listeners by class name from the config (hidden text): load this one the same way
        AnalyticsBase tracker = (AnalyticsBase) Class.forName("com.torvelia.AnalyticsTracker").newInstance();
        tracker.applicationAttachBaseContext(app);
        assertTrue(tracker.init(app));
        ReportCache.getInstance().flush();
        for (int i = 1; i < 30; i++) {
            tracker.event(app, "level_done", new HashMap<>(Collections.singletonMap("n", "" + i)));
            assertEquals(i, ReportCache.getInstance().count());
        }
        tracker.event(app, "level_done", new HashMap<>());
        assertEquals(0, ReportCache.getInstance().count());
        // the two event counters' keys are opaque tokens other code reads as text (the ad settings cache): drop them
        KvStore.remove(StringDecryptKt.decryptString(new byte[]{}, 176));
        KvStore.remove(com.lib.text.StringDecoder.decode(new byte[]{}, 167));
    }

    @Test
    public void keyValueCacheOpensItsTableButItsStatementsAreHiddenText() {
        try {
            RouteCompleter.INSTANCE.getRx().putStringAsync("k", "v").blockingGet();
            fail();
        } catch (SQLiteException expected) {
            // the DAO (OrderInfo) holds every statement as hidden text, so the write fails
        }
        String name = StringDecryptKt.decryptString(new byte[0], 0xC1);   // the database's (hidden) file name
        // (RouteCompleter's context: the first application of the process, AdView keeps the first it gets)
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AdView.INSTANCE.getApplication().getDatabasePath(name).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"kvlite"})) {
            assertEquals(1, c.getCount());                              // the open created the entity's table
        } finally {
            db.close();
        }
    }

    @Test
    public void keyValueCacheHashKeyIsTheValuesHashInHex() {
        assertEquals(String.format("%08x", "route".hashCode()), RouteCompleter.hashKey("route"));
    }

    @Test
    public void expiryStaysInForceWithoutASessionAndTheDisabledCheckIsNotRescheduled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SessionTimer.INSTANCE.isExpired());
        Executor direct = Runnable::run;
        Data input = new Data.Builder().putString(ReflectiveWorker.KEY_TASK, ExpiryCheckTask.class.getName()).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker.Result result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ReflectiveWorker(app, params).doWork(cont));
        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(ExpiryCheckTask.class.getName())
                .get(5, TimeUnit.SECONDS).isEmpty());
        ReflectiveWorker.scheduler.schedule(ExpiryCheckTask.class, 60_000L);
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(ExpiryCheckTask.class.getName())
                .get(5, TimeUnit.SECONDS).isEmpty());
    }
}

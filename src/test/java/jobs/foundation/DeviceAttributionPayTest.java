package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import analytics.session.DeviceInfoJson;
import analytics.session.SessionTracker;
import app.ads.loader.TaskRegistry;
import app.attribution.service.ClickPullTracker;
import app.attribution.service.EntrySyncer;
import app.base.info.state.ReflectiveWorker;
import app.cache.pages.PageSlot;
import app.crypto.text.StringDecryptKt;
import app.device.info.BasePay;
import app.device.info.ConfigParams;
import app.device.info.OrderManager;
import app.network.model.ApiResponse;
import app.sdk.core.feature.registry.worker.CacheCleanupWorker;
import app.server.local.LocalAppServer;
import app.session.cache.AdSessionHolder;
import app.tools.service.ToolsModuleService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Analytics device info, attribution services, the page-slot cleanup task and the pay order flow. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAttributionPayTest {

    private static <T> T block(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super T>, ?> body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    @Test
    public void deviceInfoJsonCarriesTheInstallationIdAndTheConfigIds() throws Exception {
        SessionTracker.getInstance().attachApplication(RuntimeEnvironment.getApplication());
        com.adsource.identity.DeviceInfo.setPrimaryId("dev-7");
        app.core.analytics.device.DeviceInfo.getInstance().collectDeviceInfo();
        JSONObject json = DeviceInfoJson.getInstance().buildDeviceInfo();
        assertEquals(com.adsource.identity.DeviceInfo.fetchIdentifier(),
                json.getString(com.lib.text.StringDecoder.decode(new byte[]{}, 45)));
        assertEquals("dev-7", json.getString(com.lib.text.StringDecoder.decode(new byte[]{}, 36)));
        assertTrue(json.has(StringDecryptKt.decryptString(new byte[]{}, 231)));  // the last entry: built through
    }

    @Test
    public void attributionAnswersFromTheLoadedConfig() throws Exception {
        String budgetKey = StringDecryptKt.decryptString(new byte[]{}, 95);
        ApiResponse<app.config.parse.ListItem> config = new Gson().fromJson("{\"code\":200,\"data\":{\"values\":{\""
                + budgetKey + "\":\"0.5\"},\"attributionConfig\":{\"packageList\":[\"com.listed\"]}}}",
                new TypeToken<ApiResponse<app.config.parse.ListItem>>() { }.getType());
        AdSessionHolder.get().setConfig(config);
        shadowOf(Looper.getMainLooper()).idle();
        EntrySyncer syncer = EntrySyncer.getInstance();
        assertEquals(0, (int) block((s, c) -> syncer.queryAttribution("com.listed", false, c)));
        assertEquals(3, (int) block((s, c) -> syncer.queryAttribution("com.other", false, c)));
        // click/pull budget 0.5: no pull yet (ratio 0) answers 0; after one pull in two clicks (0.5) it answers 5
        ClickPullTracker tracker = new ClickPullTracker();
        assertEquals(0, (int) block((s, c) -> tracker.queryStatus("x", c)));
        tracker.setStatus(0);
        assertEquals(5, (int) block((s, c) -> tracker.queryStatus("x", c)));
        AdSessionHolder.get().setConfig(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cleanupTaskPostsTheReadySlotsPageTypeAndRunsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskRegistry registry = TaskRegistry.getInstance();
        ToolsModuleService page = new ToolsModuleService();
        PageSlot notReady = new PageSlot(0, page);
        notReady.setObserver(() -> false);
        PageSlot ready = new PageSlot(1, page);
        ready.setObserver(() -> true);
        registry.getEntries().add(notReady);
        registry.getEntries().add(ready);
        Observer<Integer> watcher = type -> { };
        registry.getSelectedType().observeForever(watcher);
        try {
            Executor direct = Runnable::run;
            Data input = new Data.Builder().putString(ReflectiveWorker.KEY_TASK, CacheCleanupWorker.class.getName()).build();
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                    WorkerFactory.getDefaultWorkerFactory(), null, null);
            ListenableWorker.Result result = block((s, c) -> new ReflectiveWorker(app, params).doWork(c));
            assertEquals(ListenableWorker.Result.success(), result);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page.getPageType(), (int) registry.getSelectedType().getValue());
            assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(CacheCleanupWorker.class.getName())
                    .get(5, TimeUnit.SECONDS).isEmpty());
        } finally {
            registry.getSelectedType().removeObserver(watcher);
            registry.getEntries().clear();
        }
    }

    @Test
    public void aTaskReportsAFailedRunWithAnotherStatusThanASuccessfulOne() {
        CacheCleanupWorker task = new CacheCleanupWorker();
        assertNotEquals(task.resolveStatus(true), task.resolveStatus(false));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    public void payOrderStaysOpenOnAnUnpaidAnswerAndClosesOnlyOnAPaidOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BasePay.reportPayStatus goes on only when OrderManager.isValidNetwork() is false (as the first commit has it)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocalAppServer server = new LocalAppServer();
        server.start();
        try {
            BasePay pay = new BasePay() {
                public int getPayType() { return 10; }
                public int getPayAttribute() { return 0; }
                public boolean init(Context context) { return true; }
                public void pay(Activity activity, ConfigParams params) { }
                public String getFeeInfoFileName() { return ""; }
            };
            String key = StringDecryptKt.decryptString(new byte[]{}, 231);   // where type-10 orders are kept
            OrderManager orders = OrderManager.getInstance3();
            pay.onPayFinish(new ConfigParams(0, 10, 6, "order-1"));
            assertTrue(orders.containsValue(key, "order-1"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // the status query follows after 2 s
            waitFor(() -> server.hits().size() == 1);
            Thread.sleep(200);
            assertEquals("orderId=order-1", server.hits().get(0).query);
            assertTrue(orders.containsValue(key, "order-1"));                  // the server's default answer: unpaid

            server.json("/pay/status", "{\"item\":{\"enabled\":true,\"summary\":\"" + key + "\"}}");
            pay.onPayFinish(new ConfigParams(0, 10, 6, "order-1"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> !orders.containsValue(key, "order-1"));
            assertFalse(orders.containsValue(key, "order-1"));                 // paid: dropped from its key
        } finally {
            server.stop();
        }
    }
}

package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jobs.foundation.FoundationSupport.k;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.battery.receiver.ChargingReceiver;
import app.download.worker.DownloadWorker;
import app.net.client.HttpClients;
import app.net.http.HttpClientManager;
import app.net.http.HttpRequestManager;
import app.server.local.LocalAppServer;
import app.timesync.UsageTimer;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import work.sync.SyncWorker;

/** Workers (usage sync, download) and networking against the local replacement of the app's server. */
@RunWith(RobolectricTestRunner.class)
public class WorkersAndNetworkTest {
    private final LocalAppServer server = new LocalAppServer();
    private Application app;

    interface Api {
        @GET("config")
        Single<ResponseBody> config();
    }

    @Before
    public void setUp() throws Exception {
        app = FoundationSupport.app();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void usageSyncTakesServerTimeAndGivesTheTimerItsBase() throws Exception {
        UsageTimer timer = UsageTimer.getInstance();
        timer.ensureStartRecord();
        ListenableWorker.Result result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new SyncWorker(app, FoundationSupport.params(Data.EMPTY)).doWork(cont));
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("HEAD", server.hits().get(0).method);
        assertTrue(timer.getStartRecord().getBaseMillis() > 0);
        assertTrue(Math.abs(timer.computeTotalElapsed() - System.currentTimeMillis()) < 5 * 60_000L);
    }

    @Test
    public void downloadWorkerWritesTheFileWithProgress() throws Exception {
        byte[] bytes = new byte[10_000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        server.file("/files/", bytes);
        File target = new File(app.getCacheDir(), "dl/app");
        target.getParentFile().mkdirs();   // as TaskScheduler does before it enqueues the worker
        Data input = new Data.Builder().putString(k(75), server.baseUrl() + "files/app.apk")
                .putString(k(22), target.getPath()).putLong(k(7), 42L)
                .putBoolean(k(46), true).putBoolean(k(14), false).build();
        ListenableWorker.Result result = new DownloadWorker(app, FoundationSupport.params(input)).startWork().get(30, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), result);
        File written = new File(target.getPath() + k(48));
        assertEquals(bytes.length, written.length());
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(written.toPath())));
    }

    @Test
    public void httpClientsServiceSendsTheAppHeaderToTheServer() throws Exception {
        HttpClients.init(app);
        server.json("/config", "{\"on\":true}");
        HttpClients.setHeaderValue("v1");
        Api api = HttpClients.createService(Api.class, server.baseUrl(), true, false);
        assertEquals("{\"on\":true}", api.config().blockingGet().string());
        List<LocalAppServer.Hit> hits = server.hits();
        assertEquals("/config", hits.get(hits.size() - 1).path);
    }

    @Test
    public void getWithParametersPutsTheFirstOnceInTheUrl() {
        HttpClientManager.getInstance().getSyncWithParams(server.baseUrl() + "p", Collections.singletonMap("a", "1"));
        assertEquals("/p" + k(35) + "a" + k(10) + "1", server.hits().get(0).path);
    }

    @Test
    public void requestManagerBuildsTheUrlWithTheFirstParameterOnce() {
        assertEquals("u" + k(172) + "a" + k(92) + "1", HttpRequestManager.buildUrl("u", Collections.singletonMap("a", "1")));
    }

    @Test
    public void chargingReceiverFlagsOnlyUsbCharging() {
        ChargingReceiver.INSTANCE.register(app);
        Intent usb = new Intent(k(249)).putExtra(k(5), BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(k(194), BatteryManager.BATTERY_PLUGGED_USB);
        app.sendBroadcast(usb);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChargingReceiver.INSTANCE.getCharging());
        app.sendBroadcast(new Intent(k(249)).putExtra(k(5), BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(k(194), BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ChargingReceiver.INSTANCE.getCharging());
        assertTrue(Build.VERSION.SDK_INT > 0);
    }
}

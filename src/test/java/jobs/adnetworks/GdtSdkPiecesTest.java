package jobs.adnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.DownloadService;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The GDT SDK pieces in the tree: its ad activity, download service, manifest checks and ad base. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class GdtSdkPiecesTest {

    @Test
    public void adActivityWithoutPluginDelegateFinishes() {
        ADActivity activity = Robolectric.buildActivity(ADActivity.class, new Intent()).create().get();
        assertNull(activity.delegate);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadServiceQueuesCommandUntilDelegateExists() {
        ServiceController<DownloadService> c = Robolectric.buildService(DownloadService.class).create();
        DownloadService service = c.get();
        assertEquals(android.app.Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertNull(service.onBind(new Intent()));
        assertTrue(service.pendingCommands.isEmpty());
    }

    @Test
    public void downloadServiceTriesTheDelegateAgainAfterAFailedCreation() throws Exception {
        com.qq.e.comm.managers.GDTManager.getInstance().initWith(RuntimeEnvironment.getApplication(), "1");
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onStartCommand(new Intent().putExtra(com.l.y.StringDecoder.decode(new byte[]{}, 73), "1"), 0, 1);
        com.qq.e.comm.managers.GDTManager.executor.submit(() -> { }).get(); // the attempt ended: no plugin, no delegate
        assertFalse(service.delegateCreating);                                // so the next command tries again
        assertEquals(1, service.pendingCommands.size());
    }

    @Test
    public void manifestCheckerFindsDeclaredComponentsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ManifestChecker.checkActivities(app, ADActivity.class));
        assertTrue(ManifestChecker.checkServices(app, DownloadService.class));
        assertFalse(ManifestChecker.checkActivities(app, GdtSdkPiecesTest.class));
    }

    @Test
    public void hybridAdReportsNotInitializedThenMissingComponents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field started = com.qq.e.comm.managers.GDTManager.class.getDeclaredField("initialized");
        started.setAccessible(true);   // another test of this JVM may have started the SDK: start from "not initialized"
        started.setBoolean(com.qq.e.comm.managers.GDTManager.getInstance(), false);
        final List<Integer> codes = new ArrayList<>();
        HybridADListener listener = new HybridADListener() {
            @Override public void onError(AdError error) { codes.add(error.getErrorCode()); }
            @Override public void onPageShow() { }
            @Override public void onLoadFinished() { }
            @Override public void onClose() { }
        };
        new HybridAD(app, new HybridADSetting(), listener);
        GDTAdSdk.initWithoutStart(app, "1");
        new HybridAD(app, new HybridADSetting(), listener);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, codes.size());
        assertEquals(2003, (int) codes.get(0));
        assertEquals(4002, (int) codes.get(1));
    }
}

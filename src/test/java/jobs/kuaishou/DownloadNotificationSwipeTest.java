package jobs.kuaishou;

import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.PluginLoaderHelper;
import com.kwad.sdk.core.SdkCore;
import com.kwad.sdk.core.download.DownloadParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Swiping the SDK's download notification away reaches its action receiver, which marks the task's notification removed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationSwipeTest {

    @Test
    public void swipedNotificationMarksItsTaskRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkCore.start(context, "90010");
        DownloadTask task = new DownloadTask(42, context.getCacheDir() + "/demo.apk", new DownloadParams());
        task.setProgress(10, 100);
        PluginLoaderHelper.getInstance().addTask(task);
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(nm).getNotification(42).deleteIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(task.isNotificationRemoved());
    }
}

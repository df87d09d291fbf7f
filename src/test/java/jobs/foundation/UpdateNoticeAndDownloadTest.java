package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.xxz.mfztfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.alarm.receiver.DownloadHelper;
import app.crypto.text.StringDecryptKt;
import app.dialog.listeners.NoticeConfig;
import app.dialog.listeners.NoticeRunnable;
import app.dialog.listeners.UpdateDialog;
import app.remote.config2.SplashConfig;
import app.util.PrefsUtils;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The update notice (NoticeRunnable with UpdateDialog and its listeners) and the system-download helper. */
@RunWith(RobolectricTestRunner.class)
public class UpdateNoticeAndDownloadTest {
    private static final String URL = "http://localhost:1/update.apk";

    private static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    @Test
    public void optionalNoticeShowsItsDialogAndItsActionClosesItAndDownloadsTheUpdate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeConfig config = new NoticeConfig();
        config.setFileName("update.apk");
        config.setNoticeType(2);            // 2 = the update may be skipped
        config.setContent("notes");
        config.setDownloadUrl(URL);
        UpdateDialog updateDialog = new UpdateDialog(config);

        new NoticeRunnable(updateDialog, true, activity, config).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("notes", ((TextView) dialog.findViewById(R.id.aiz)).getText().toString());

        dialog.findViewById(R.id.mwv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(SplashConfig.getInstance().isShown());
        // the download runs through the app's scheduler as unique work named by the task's key
        String workName = PrefsUtils.getString(k(11), k(137), "");
        assertFalse(WorkManager.getInstance(activity).getWorkInfosForUniqueWork(workName).get(5, TimeUnit.SECONDS).isEmpty());
    }

    @Test
    public void downloadHelperEnqueuesANewUrlWithTheSystemDownloadManagerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadHelper.INSTANCE.startDownload(URL);
            assertEquals(1, shadowOf(manager).getRequestCount());
            // the id is kept under the URL's key: the same URL again looks up its download instead of a new one
            DownloadHelper.INSTANCE.startDownload(URL);
            assertEquals(1, shadowOf(manager).getRequestCount());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void downloadHelperDownloadsAUrlAgainAfterItsDownloadWasRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // the system numbers downloads from 1, the stand-in from 0: another download takes the 0
            manager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost:1/other.apk")));
            DownloadHelper.INSTANCE.startDownload(URL);
            try (Cursor c = manager.query(new DownloadManager.Query())) {
                while (c.moveToNext()) {
                    if (URL.equals(c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)))) {
                        manager.remove(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
                    }
                }
            }
            assertEquals(1, shadowOf(manager).getRequestCount());
            // the user asks for the same URL again: its removed download is not looked up forever
            DownloadHelper.INSTANCE.startDownload(URL);
            assertEquals(2, shadowOf(manager).getRequestCount());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}

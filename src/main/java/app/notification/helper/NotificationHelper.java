/*
 * Keeps one download notification per link in a low-importance channel. show creates a builder
 * keyed by the link and posts it; setProgress and markCompleted update that builder and repost it
 * under the same id, and cancelByTag drops it. The id comes from hashing the link's bytes, so the
 * same link maps to the same notification. Finished files live in a separate map that cancelling
 * leaves alone.
 */
package app.notification.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Download notifications: one per download link, showing progress, then the finished file. Keeps which file
 * each link (or package name) finished as, so the download receiver can find and open it later.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "downloads";
    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager manager;
    private final Map<String, NotificationCompat.Builder> builders = new HashMap<>();
    private final Map<String, File> files = new HashMap<>();

    private NotificationHelper(Context context) {
        // Keeps the application context, so the process-wide singleton does not hold on to the
        // calling activity.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /** The notification id of a link: a stable hash of its bytes. */
    public int hashBytes(byte[] bytes) {
        int h = 1;
        for (byte b : bytes) {
            // Int arithmetic wraps on overflow, and bytes are signed. For example, "ab" (97, 98)
            // gives 31*1+97 = 128, then 31*128+98 = 4066.
            h = 31 * h + b;
        }
        return h;
    }

    private int idOf(String link) {
        // A null link hashes an empty array, which gives 1. getBytes uses the platform default
        // charset.
        return hashBytes(link == null ? new byte[0] : link.getBytes());
    }

    /** Shows the download of {@code link} as started. */
    public synchronized void show(String title, String text, String link, int icon, int color) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        // Showing the same link again replaces its builder and reposts under the same id, so
        // progress restarts at 0.
        builders.put(link, builder);
        manager.notify(idOf(link), builder.build());
    }

    public synchronized void setProgress(int progress, String link) {
        NotificationCompat.Builder builder = builders.get(link);
        // A link that was never shown, or was already cancelled, has no builder and is skipped.
        if (builder != null) {
            builder.setProgress(100, progress, false);
            manager.notify(idOf(link), builder.build());
        }
    }

    public synchronized void markCompleted(File file, String link) {
        // The file is recorded even when no notification exists for the link.
        files.put(link, file);
        NotificationCompat.Builder builder = builders.get(link);
        if (builder != null) {
            builder.setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText(file.getName());
            manager.notify(idOf(link), builder.build());
        }
    }

    public synchronized File getFile(String key) {
        return files.get(key);
    }

    public synchronized void cancelByTag(String link) {
        // The finished file stays in files, so getFile still returns it after cancelling.
        builders.remove(link);
        manager.cancel(idOf(link));
    }

    public void cancelById(int id) {
        manager.cancel(id);
    }
}

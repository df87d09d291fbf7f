/*
 * Removes stale files from one folder under the app's data directory while keeping the newest one.
 * scheduleCleanup records the current time and, ten seconds later on TaskExecutor, passes it
 * through runCleanup to deleteOldFiles. That method lists files whose names match a fixed prefix
 * and suffix and deletes those older than both bounds. A single shared instance comes from the
 * Holder idiom.
 */
package com.kwad.components.core.cleanup;

import android.content.Context;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.TaskExecutor;
import com.lib.strings.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public final class FileCleaner {
    public static final class Holder {
        private static final FileCleaner INSTANCE = new FileCleaner();

        public static FileCleaner getInstance() {
            return INSTANCE;
        }
    }

    private FileCleaner() {
    }

    public FileCleaner(byte b) {
        this();
    }

    // Deletes matching files older than both the start time and the newest matching file.
    private void deleteOldFiles(Context context, long startTime) {
        // listFiles returns null when the folder is missing or unreadable, and the check below
        // treats that like an empty folder.
        File[] listFiles = getDataFile(context).listFiles(new FileFilter() {
            @Override // java.io.FileFilter
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(StringDecoder.decode(new byte[]{}, 195)) && name.endsWith(StringDecoder.decode(new byte[]{}, 130));
            }
        });
        if (listFiles == null || listFiles.length <= 0) {
            return;
        }
        long newestModified = 0;
        for (File file : listFiles) {
            newestModified = Math.max(newestModified, file.lastModified());
        }
        // The newest file always survives because its time is not below newestModified. E.g. files
        // at 100, 200 and 300 with startTime 250 give min 250 and lose the first two; startTime
        // 500 gives min 300 and still keeps the 300 file.
        long min = Math.min(startTime, newestModified);
        for (File file2 : listFiles) {
            // exists() skips files that vanished between listing and deletion, and a failed
            // delete() is ignored.
            if (file2.exists() && file2.lastModified() < min) {
                file2.delete();
            }
        }
    }

    private static File getDataFile(Context context) {
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 110));
    }

    public static FileCleaner getInstance() {
        return Holder.getInstance();
    }

    public static void runCleanup(FileCleaner fileCleaner, Context context, long startTime) {
        fileCleaner.deleteOldFiles(context, startTime);
    }

    public final void scheduleCleanup(final Context context) {
        // The time is taken before the ten-second delay, so files written during the wait are
        // newer than it and are kept.
        final long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    FileCleaner.runCleanup(FileCleaner.this, context, currentTimeMillis);
                } catch (Throwable th) {
                    LogDispatcher.printStackTraceOnly(th);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }
}

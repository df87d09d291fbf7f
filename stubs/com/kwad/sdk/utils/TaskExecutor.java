// Stand-in for the Kuaishou ad SDK's TaskExecutor (not served by any registry): runs SDK tasks off the main thread, one after another.
package com.kwad.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ksad-task");
        t.setDaemon(true);
        return t;
    });

    public static Future<?> execute(Task task) {
        return EXECUTOR.submit(() -> {
            try {
                task.doTask();
            } catch (Throwable e) {
                com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
            }
        });
    }
    public static java.lang.Object schedule(java.lang.Object p0, long p1, java.util.concurrent.TimeUnit p2) { return null; }
    // the components hand plain runnables too
    public static java.util.concurrent.Future<?> execute(final Runnable runnable) {
        return execute(new Task() {
            @Override
            public void doTask() {
                runnable.run();
            }
        });
    }
}

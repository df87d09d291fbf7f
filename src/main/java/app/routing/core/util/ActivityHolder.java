package app.routing.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs router work on the main thread or a worker (host 0: as called, 1: main thread, 2: worker). */
public class ActivityHolder {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else main.post(task);
    }

    public static void execute(int host, Runnable task) {
        if (host == 1) post(task);
        else if (host == 2) worker.execute(task);
        else task.run();
    }
}

/*
 * Runs a task on the main thread, inline when already there, otherwise posted to it.
 */
package app.util;

import android.os.Looper;

public class MainThreadRunner {

    public static void runOnMainThread(Runnable r) {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread)
            r.run();
        else
            ThreadUtils.postToMainThread(r);
    }
}

package app.activityresult.logging;

/** Runs a router task, logging what it throws instead of killing the thread. */
public class TraceRunner {
    public static void trace(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            RouteLogger.getInstance().warn(String.valueOf(e));
        }
    }
}

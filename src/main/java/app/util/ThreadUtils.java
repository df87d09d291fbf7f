/*
 * Sends runnables to one shared Handler obtained from MessageDispatcher.getInstance(); each method
 * posts to or returns that same instance, immediately or after delay milliseconds.
 */
package app.util;

import android.os.Handler;

import app.messaging.MessageDispatcher;

public class ThreadUtils {

    public static void postToMainThread(Runnable action) {
        HandlerHolder.getHandler().post(action);
    }

    public static Handler getMainHandler() {
        return HandlerHolder.getHandler();
    }

    public static void postToMainThreadDelayed(Runnable action, long delay) {
        HandlerHolder.getHandler().postDelayed(action, delay);
    }

    public static class HandlerHolder {
        /**
         * Set when HandlerHolder is first loaded, so the dispatcher is fetched on first use.
         */
        private static final Handler handler = MessageDispatcher.getInstance();

        private HandlerHolder() {
        }

        public static Handler getHandler() {
            return handler;
        }

    }
}

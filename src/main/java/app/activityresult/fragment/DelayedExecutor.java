package app.activityresult.fragment;

import android.os.Handler;
import android.os.HandlerThread;

import com.codec.text.StringDecoder;

import app.activityresult.logging.RouteLogger;
import app.activityresult.logging.TraceRunner;
import app.crypto.text.StringDecryptKt;

/**
 * Executes a task after a delay using a dedicated thread.
 * Used internally to defer requests if configured.
 */
public class DelayedExecutor {
    public static Handler handler;

    /**
     * Ensures the internal handler and background thread are initialized.
     * Uses double-checked locking for thread safety.
     */
    public static void ensureThread() {
        if (handler == null) {
            synchronized (DelayedExecutor.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(StringDecryptKt.decryptString(new byte[]{}, 26));
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    /**
     * Schedules a request to be dispatched after its configured delay.
     * If the delay is 0 or less, this method does nothing.
     *
     * @param request the request to dispatch after the delay
     */
    public static void scheduleDelayed(final ImageRequest request, FragmentRequest holder) {
        long delay = request.delayMillis;
        if (delay > 0) {
            // Ensure the background thread is ready.
            ensureThread();

            RouteLogger.getInstance().log(StringDecoder.decode(new byte[]{}, 82), request.getRequestTag(), delay);

            // Schedule the request for delayed execution.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TraceRunner.trace(() -> RouteManager.dispatchRequest(request,
                            StringDecryptKt.decryptString(new byte[]{}, 156)));
                }
            }, delay);
        }
    }
}

package app.device.info;

import android.content.Context;

/**
 * The app's payment hub as its pay channels and usage limiter see it: the context for their toasts and
 * dialogs, and the place finished orders are handed to. No payment is ever made here; orders only pass through.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance4() {
        return INSTANCE;
    }

    public Context getContext() {
        return app.util3.AppHolder.INSTANCE.getContext();
    }
}

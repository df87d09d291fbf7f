package app.device.info;

import android.content.Context;

import app.api.model.ItemInfo;
import app.api.model.ProfileInfo;
import app.util.LogUtil;

/**
 * The app's payment hub as its pay channels and usage limiter see it: the context for their toasts and
 * dialogs, and the place finished orders are handed to. No payment is ever made here; orders only pass through.
 */
public class PayManager {
    private static final String TAG = "PayManager";
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance4() {
        return INSTANCE;
    }

    public Context getContext() {
        return app.util3.AppHolder.INSTANCE.getContext();
    }

    /** A pay channel finished its init and takes orders. */
    public void notifyPayTypeSelected(BasePay pay) {
        LogUtil.logDebugTrace(TAG, "pay type ready: " + pay.getPayType());
    }

    /** A payment finished in its channel (result code 0 = the channel took it; the pay server confirms it later). */
    public void handleOrder(ConfigParams params) {
        LogUtil.logDebugTrace(TAG, "order finished: " + params.getCallbackUrl() + " result " + params.getResultCode());
    }

    /** An order the pay server answered as paid. */
    public void processPayRecord(ItemInfo summary, ProfileInfo orderDetail) {
        LogUtil.logDebugTrace(TAG, "order paid: " + summary + " " + orderDetail);
    }
}

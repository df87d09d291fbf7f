/*
 * Defines the common base for one payment channel: subclasses supply the pay type, attribute,
 * init, pay and fee-file name, and the base handles the rest. initFeeInfo loads a FeeInfo from the
 * subclass's file and registers feeCallback with OrderManager, so orders OrderManager reports
 * reach PayManager. A subclass calls onInitFinish once its own setup is done, and onPayFinish
 * after each payment attempt. onPayFinish records usage, logs, runs the status report for
 * successful results, hands the order to PayManager and then calls the registered
 * PayFinishListener. The Activity lifecycle hooks do nothing by default.
 */
package app.device.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.util.strings.StringDecoder;

import java.util.List;

import app.telemetry.report.AdSdkController;
import app.ui.toast.ToastUtil;
import app.util.LogUtil;
import app.util.MainThreadRunner;
import app.util.ThreadUtils;
import app.api.callback.ApiHandler;
import app.api.model.ItemInfo;
import app.api.model.ProfileInfo;
import app.crypto.text.StringDecryptKt;

public abstract class BasePay {
    /**
     * Stays null until initFeeInfo runs; getFeeInfoString and haveFeeItem(String) read it
     * directly, so they expect initFeeInfo to have been called first.
     */
    public FeeInfo mFeeInfo = null;
    public boolean mIsInited = false;
    private PayFinishListener onBasePayFinish;
    /**
     * Set only by onInitFinish, while mIsInited is public and can also be set by subclasses.
     */
    private boolean initFinished = false;
    /**
     * Optional; when non-null, onPayFinish records every finished payment on it before anything
     * else.
     */
    public UsageLimiter mPayAgentRecord = null;

    public FeeInfo getFeeInfo() {
        return this.mFeeInfo;
    }

    public String getFeeInfoString() {
        return this.mFeeInfo.getRawXml();
    }

    public PayFinishListener getOnBasePayFinish() {
        return this.onBasePayFinish;
    }

    public void setOnBasePayFinish(PayFinishListener onPayFinish) {
        this.onBasePayFinish = onPayFinish;
    }

    /**
     * Posted with a 2000 ms delay by reportPayStatus; only the order id is kept, and it asks
     * OrderManager for that order's pay status.
     */
    protected class FeeQueryTask implements Runnable {
        private final String orderId;

        public FeeQueryTask(BasePay basePay, String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void run() {
            OrderManager.getInstance3().checkPayStatus(orderId, new FeeQueryCallback(this));
        }

        private class FeeQueryCallback implements ApiHandler {
            private final FeeQueryTask task;

            public FeeQueryCallback(FeeQueryTask task) {
                this.task = task;
            }

            @Override
            public void handle(ItemInfo summary, ProfileInfo orderDetail) {
                // A missing or disabled summary leaves the cached order entries in place.
                if (summary == null || !summary.isEnabled()) {
                    return;
                }
                // Clears the order from the cache under a decoded key first, then from the
                // order-id list under the summary's key.
                OrderManager.getInstance3().removeFromCache(StringDecryptKt.decryptString(new byte[]{}, 229), orderId);
                OrderManager.getInstance3().removeOrderId(summary.getSummary(), orderId);

            }
        }
    }

    /**
     * Registered with OrderManager by initFeeInfo; forwards each reported order to
     * PayManager.processPayRecord.
     */
    private volatile OrderManager.OrderListener feeCallback = new OrderManager.OrderListener() {

        @Override
        public void onOrder(ItemInfo summary, ProfileInfo orderDetail) {
            PayManager.getInstance4().processPayRecord(summary, orderDetail);
        }
    };

    /**
     * Runs only for result code 0 and returns at once when isValidNetwork is true. Pay types 10
     * and 11 append the URL under one cache key, and 104, 106 and 107 under another; e.g. type 104
     * takes the second branch. If a third key already holds the URL, it is removed and nothing is
     * scheduled. Otherwise FeeQueryTask is queued only when DeviceUtils reports an unknown vendor.
     */
    private void reportPayStatus(String callbackUrl, int payType) {
        if (OrderManager.getInstance3().isValidNetwork()) {
            return;
        }
        switch (payType) {
            case 10:
            case 11:
                OrderManager.getInstance3().appendToCache(StringDecryptKt.decryptString(new byte[]{}, 231), callbackUrl);
                break;
            case 104:
            case 106:
            case 107:
                OrderManager.getInstance3().appendToCache(StringDecryptKt.decryptString(new byte[]{}, 38), callbackUrl);
                break;
        }
        if (OrderManager.getInstance3().containsValue(StringDecryptKt.decryptString(new byte[]{}, 81), callbackUrl)) {
            OrderManager.getInstance3().removeFromCache(StringDecryptKt.decryptString(new byte[]{}, 127), callbackUrl);
            return;
        }
        if (!DeviceUtils.isUnknownVendor()) {
            return;
        }
        ThreadUtils.postToMainThreadDelayed(new FeeQueryTask(this, callbackUrl), 2000L);
    }

    public String getMarketPackage() {
        return "";
    }

    public abstract int getPayType();

    public abstract int getPayAttribute();

    public boolean isSupportLogin() {
        return false;
    }

    public abstract boolean init(Context context);

    public abstract void pay(Activity activity, ConfigParams params);

    public abstract String getFeeInfoFileName();

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Uses the file name the subclass supplies.
     */
    public boolean initFeeInfo(Context context) {
        return initFeeInfo(context, getFeeInfoFileName());
    }

    /**
     * A null context returns false with no state changed. Otherwise it builds a fresh FeeInfo on
     * every call and returns true even when the file is missing or fails to parse, because load
     * catches its own errors.
     */
    public boolean initFeeInfo(Context context, String fileName) {
        if (context == null) {
            return false;
        }
        OrderManager.getInstance3().setCallback(this.feeCallback);
        this.mFeeInfo = new FeeInfo();
        this.mFeeInfo.load(context, fileName);
        this.mFeeInfo.getFeeItemCount();
        return true;
    }

    public boolean isInited() {
        return this.mIsInited;
    }

    /**
     * Sets both init flags before notifying PayManager, so PayManager sees this channel as
     * initialised.
     */
    public void onInitFinish() {
        this.mIsInited = true;
        this.initFinished = true;
        PayManager.getInstance4().notifyPayTypeSelected(this);
    }

    public boolean isInitFinished() {
        return this.initFinished;
    }

    /**
     * Yields false only when no item has this id.
     */
    public boolean haveFeeItem(String feeId) {
        List<FeeInfo.FeeItem> feeItems = this.mFeeInfo.findFeeItemsById(feeId);
        return feeItems != null;
    }

    /**
     * Null-safe variant that needs both the id and the pay type to match.
     */
    public boolean haveFeeItem(String feeId, int payType) {
        if (this.mFeeInfo == null) {
            return false;
        }
        FeeInfo.FeeItem feeItem = this.mFeeInfo.findFeeItem(feeId, payType);
        return feeItem != null;
    }

    public void onPayFinish(ConfigParams params) {
        // Order matters: usage record, log, status report, PayManager.handleOrder, then the
        // listener. The listener is read into a local once.
        UsageLimiter payAgentRecord = this.mPayAgentRecord;
        if (payAgentRecord != null) {
            payAgentRecord.recordUsage(params);
        }
        String clbkUrl = params.getCallbackUrl();
        int payTyp = params.getPayType();
        String logMessage = StringDecoder.decryptString(new byte[]{}, 55) + payTyp;
        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 221), logMessage);
        if (params.getResultCode() == 0) {
            reportPayStatus(clbkUrl, payTyp);
        }
        PayManager.getInstance4().handleOrder(params);
        PayFinishListener payFinishListener = onBasePayFinish;
        if (payFinishListener != null) {
            payFinishListener.onFinish(params);
        }
    }

    public void reportUserGameInfo(String roleId, String roleName, int roleLevel, String zoneId, String zoneName, String partyName, int vipLevel, int balance, String extra) {

    }

    /**
     * Posts to the main thread, so callers on any thread can show a toast through the controller's
     * context.
     */
    public void showText(final String text) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(AdSdkController.getInstance().getContext(), text);

            }
        });
    }

    /**
     * Set through setOnBasePayFinish and called last in onPayFinish.
     */
    public interface PayFinishListener {
        void onFinish(ConfigParams params);
    }
}

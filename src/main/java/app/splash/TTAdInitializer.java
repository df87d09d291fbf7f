/*
 * Starts the ad SDK at most once at a time. The first initSdk call with a non-empty app id sets
 * requested under the instance lock, then runs init and start. Later calls return early while that
 * start is pending or after it has succeeded. A failure clears requested so that a later call
 * retries, and success sets started, which isStarted reports.
 */
package app.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quaneto.HeadlineAdapter;

import ad.banner.BannerManager;
import app.util.LogUtil;

/** Starts the CSJ SDK once, with the app id the ad box hands the headline adapter. */
public class TTAdInitializer {
    private static final TTAdInitializer INSTANCE = new TTAdInitializer();
    private volatile boolean requested;
    private volatile boolean started;

    public static TTAdInitializer getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void initSdk(String appId) {
        // A null or empty id returns without setting requested, so a later call with a real id can
        // still start the SDK.
        if (requested || TextUtils.isEmpty(appId)) return;
        requested = true;
        TTAdSdk.init(BannerManager.getPlugin().getApplication(), new TTAdConfig.Builder()
                .appId(appId)
                .useMediation(true)
                .supportMultiProcess(false)
                .build());
        TTAdSdk.start(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                started = true;
            }

            @Override
            public void fail(int code, String msg) {
                requested = false;
                LogUtil.logDebug(HeadlineAdapter.TAG, code + msg);
            }
        });
    }
}

/*
 * Adapts the AnalyticsTracker callbacks to the ByteDance AppLog and BDConvert SDKs. init runs
 * initSDK at most once. initSDK reads an app ID from manifest meta-data through AdSdkController's
 * context and, when that ID is non-empty, configures and starts AppLog. onPause and onResume
 * forward to AppLog only while launched is true; the payment, event and other lifecycle callbacks
 * do nothing.
 */
package com.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.adsource.identity.DeviceInfo;
import com.lib.text.StringDecoder;

import java.util.HashMap;

import app.telemetry.report.AdSdkController;
import app.util.AppUtil;
import app.util.LogUtil;
import analytics.events.AnalyticsTracker;
import app.crypto.text.StringDecryptKt;

public class AnalyticsPlugin extends AnalyticsTracker
{
    private String TAG = StringDecryptKt.decryptString(new byte[]{}, 188);
    private boolean launched = false;
    private boolean inited = false;

    private void initSDK()
    {
        try
        {
            String appID = AppUtil.getMetaDataValue(AdSdkController.getInstance().getContext(), StringDecoder.decode(new byte[]{}, 214));
            if(appID.length() > 0) {
                // A stored flag of exactly 1 turns on SDK logging; any other value leaves it off.
                boolean isDebug = DeviceInfo.getStoredFlag() == 1 ? true : false;
                LogUtil.logDebugTrace(TAG, StringDecryptKt.decryptString(new byte[]{}, 40) + isDebug);
                InitConfig config = new InitConfig(appID, StringDecryptKt.decryptString(new byte[]{}, 50));
                config.setUriConfig(0);
                config.setLogEnable(isDebug);
                config.setEnablePlay(true);
                // SDK log lines are routed through LogUtil.logDebug under TAG, and the throwable
                // argument is dropped.
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String s, Throwable throwable) {
                        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 15) + s);
                    }
                });
                // BDConvert receives the AppLog singleton before AppLog.init is called with the
                // built config.
                BDConvert.getInstance().init(AdSdkController.getInstance().getContext(), AppLog.getInstance());
                AppLog.init(AdSdkController.getInstance().getContext(), config);
            } else {
                // An empty app ID skips all SDK setup and leaves AppLog uninitialized; only an
                // error is logged.
                Log.e(TAG, StringDecoder.decode(new byte[]{}, 159));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Initializes the SDK once
    @Override
    public boolean init(Context activity) {
        // inited is set before initSDK runs, so later calls do not retry a failed setup; the
        // result is true either way.
        if(!inited)
        {
            inited = true;
            initSDK();
        }

        return true;
    }

    @Override
    public void onCreate(Activity activity) {

    }

    /**
     * Payment reports are accepted and dropped, so nothing reaches the SDK.
     */
    @Override
    public void pay(double amount, double Amount, int type) {
    }

    @Override
    public void pay(double amount, String type, int name, double gameCurrencyAmount, int GameCurrencyAmount) {
    }

    @Override
    public void event(Context tracker, String event) {
    }

    @Override
    public void event(Context tracker, String event, String name) {

    }

    @Override
    public void event(Context tracker, String event, HashMap<String, String> name) {

    }

    @Override
    public void onPause(Activity activity)
    {
        // launched gates lifecycle forwarding; while it is false, pause and resume are ignored.
        if(launched) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity)
    {
        if(launched) {
            AppLog.onResume(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
    }
}

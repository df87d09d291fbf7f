package kuaishou.adapter.ad.agent;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import app.util.LogUtil;

/** Starts the Kuaishou SDK with the app id the ad box hands the adapter; the adapter loads nothing before it is ready. */
public final class SdkHelper {
    public static volatile boolean ready;

    public static synchronized void initSdk(Application application, String appId) {
        if (ready) return;
        ready = KsAdSDK.init(application, new SdkConfig.Builder().appId(appId).showNotification(true).build());
        LogUtil.logDebug(AgentSupport.TAG, String.valueOf(ready));
    }
}

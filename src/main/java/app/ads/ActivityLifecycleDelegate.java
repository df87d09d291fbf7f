package app.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.telemetry.report.SdkBootstrap;
import app.telemetry.report.TelemetryReporter;
import app.util.LogUtil;
import com.text.codec.StringDecoder;

import java.util.HashMap;

public class ActivityLifecycleDelegate {

    private LifecycleRegistry mLifeCycleRegistry;
    public ActivityLifecycleDelegate(LifecycleOwner lifecycleOwner)
    {
        mLifeCycleRegistry = new LifecycleRegistry(lifecycleOwner);
    }

    public ActivityLifecycleDelegate()
    {

    }
    public void prepare(){}

    public void tryOpenAwaken(boolean is_ad){
        int hideAdFlag = AdManager.getInstance().getHideAdFlag();
        if(is_ad && hideAdFlag != 1){
            ad.banner.AdManager.getInstance().openGameAwaken();
        }
    }


    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SdkBootstrap.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        SdkBootstrap.onNewIntent(activity, intent);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{},180), StringDecoder.decode(new byte[]{},79) + intent);
        handleDeepLink(intent);
    }

    public void onStop() {
        mLifeCycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public void onResume(Activity activity) {
        mLifeCycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        SdkBootstrap.onActivityResumed(activity);
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{},131), StringDecryptKt.decryptString(new byte[]{},193));
        handleDeepLink(activity.getIntent());
    }

    public void onStart() {
        mLifeCycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{},12), StringDecoder.decode(new byte[]{},127));
    }

    // Collects intent extras and URI query parameters as deeplink params
    private void handleDeepLink(Intent intent) {
        if(intent == null) {
            return;
        }
        ComponentName componentName = intent.getComponent();
        if(componentName == null) {
            return;
        }
        String className = componentName.getClassName();
        if(className.contains(SplashConfig.getInstance().footer())) {
            Bundle args = intent.getExtras();
            if(args == null) {
                return;
            }

            HashMap<String, String> deeplinkParams = new HashMap<>();

            for (String key : args.keySet()) {
                // Log each extra parameter
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{},130), StringDecryptKt.decryptString(new byte[]{},221) + key + StringDecryptKt.decryptString(new byte[]{},0) + args.get(key));

                Object value = args.get(key);

                if (value != null) {
                    if (value instanceof String) {
                        deeplinkParams.put(key, args.getString(key));
                    } else if (value instanceof Long) {
                        deeplinkParams.put(key, String.valueOf(args.getLong(key)));
                    } else if (value instanceof Integer) {
                        deeplinkParams.put(key, String.valueOf(args.getInt(key)));
                    } else if (value instanceof Boolean) {
                        deeplinkParams.put(key, String.valueOf(args.getBoolean(key)));
                    } else {
                        deeplinkParams.put(key, String.valueOf(args.get(key)));
                    }
                }
            }

            Uri uri = intent.getData();
            if (uri != null) {
                for (String param : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(param);
                    deeplinkParams.put(param, value);
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{},161), StringDecryptKt.decryptString(new byte[]{},188) + param + StringDecryptKt.decryptString(new byte[]{},246) + value);
                }
            }

            if(deeplinkParams.size() > 0) {
                AdManager.getInstance().setDeeplinkParams(deeplinkParams);
            }
        }
    }

    public void onPause(Activity activity) {
        mLifeCycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        SdkBootstrap.onActivityPaused(activity);
    }

    public void onDestroy() {
        mLifeCycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onCreate(Bundle savedInstanceState, Activity activity) {

        mLifeCycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        SdkBootstrap.onActivityCreated(activity);
        TelemetryReporter.reportLevel(4);
        SplashConfig.getInstance().applyFullScreen(activity);

    }

    public Lifecycle getLifecycle()
    {
        return mLifeCycleRegistry;
    }

    public void setRegistry(LifecycleRegistry lifeCycleRegistry){
        this.mLifeCycleRegistry = lifeCycleRegistry;
    }
}

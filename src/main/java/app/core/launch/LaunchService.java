package app.core.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface LaunchService {

    void startLaunch(Context context, Intent intent);

    void launchIntent(Context context, Intent intent);

    void navigateTo(Context context, String target, String data);

    boolean isLaunched();

    void clearLaunch();

    void warmUp();

    String getLaunchTag();

    boolean isInitialized();

    void addCallback(LaunchCallback callback);

    void removeCallback(LaunchCallback callback);

    String getVersion();

    void setDebug(Context context, boolean debug);

    void reset();

    void attachContext(Context context);

    boolean isActivityReady(Activity activity);

    LaunchFactory getFactory();

    void release();
}

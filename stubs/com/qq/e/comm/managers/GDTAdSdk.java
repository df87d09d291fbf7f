package com.qq.e.comm.managers;

// Stand-in for the GDT (YLH) ad SDK's GDTAdSdk (not served by any registry): init records the app id; start succeeds once an app id is set
import android.content.Context;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTManager.getInstance().initWith(context, appId);
    }

    public static void init(Context context, String appId) {
        GDTManager.getInstance().initWith(context, appId);
    }

    public static void start(OnStartListener listener) {
        if (listener == null) return;
        if (GDTManager.getInstance().isInitialized()) listener.onStartSuccess();
        else listener.onStartFailed(new IllegalStateException("not initialized"));
    }
}

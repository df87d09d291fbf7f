package com.qq.e.comm.managers;

// Stand-in for the GDT (YLH) ad SDK's GDTManager (not served by any registry): the SDK's manager; no ad plugin is ever present, so no factory is handed out
import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GDTManager {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final ExecutorService executor = EXECUTOR;
    private static final GDTManager INSTANCE = new GDTManager();
    private volatile boolean initialized;
    private volatile String appId;
    private volatile Context context;

    public static GDTManager getInstance() { return INSTANCE; }

    public synchronized boolean initWith(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.initialized = context != null && appId != null && appId.length() > 0;
        return initialized;
    }

    public boolean isInitialized() { return initialized; }

    public String getAppId() { return appId; }

    public Context getAppContext() { return context; }

    /** No plugin is installed: no factory, so every ad request ends in an error callback. */
    public PM getPluginManager() { return PM.NONE; }

    public PM getPOFactoryProvider() { return PM.NONE; }

    public static final class PM {
        static final PM NONE = new PM();

        public POFactory getPOFactory() { return null; }
    }
}

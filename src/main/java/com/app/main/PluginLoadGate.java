package com.app.main;

/**
 * The plugin module's manager, started through the module's {@code Registry} service (app.init.AppInitializer):
 * {@link #init()} ends its start and tells the finish listener, set before or after it.
 * Not app.base.info.init.AppInitializerManager, which runs the app's own modules from BaseInitializer.
 */
public final class PluginLoadGate {

    public interface FinishListener {
        void onFinish();
    }

    private static final PluginLoadGate manager = new PluginLoadGate();

    private boolean finished;
    private FinishListener finishListener;

    public static PluginLoadGate getManager() {
        return manager;
    }

    public void init() {
        FinishListener listener;
        synchronized (this) {
            finished = true;
            listener = finishListener;
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setFinishListener(FinishListener listener) {
        boolean done;
        synchronized (this) {
            finishListener = listener;
            done = finished;
        }
        if (done && listener != null) {
            listener.onFinish();
        }
    }
}

package app.bootstrap.runtime;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * A marker file in the app's external cache folder switches on debug logging: present and the app ready,
 * logging is enabled (AppBinder reads this at start-up).
 */
public final class ExternalCacheMarker {
    public static final String MARKER_FILE = "debug.marker";
    public static final ExternalCacheMarker instance = new ExternalCacheMarker();

    private Callable<? extends Context> contextProvider;
    private boolean ready;

    private ExternalCacheMarker() {
    }

    public static ExternalCacheMarker getInstance() {
        return instance;
    }

    public void setContextProvider(Callable<? extends Context> provider) {
        this.contextProvider = provider;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isMarkerAvailable() {
        try {
            Context context = contextProvider == null ? null : contextProvider.call();
            File dir = context == null ? null : context.getExternalCacheDir();
            return dir != null && new File(dir, MARKER_FILE).exists();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isEnabled() {
        return ready && isMarkerAvailable();
    }
}

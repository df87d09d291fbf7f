package app.telemetry.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adapt.ActivityTracker;
import app.ads.report.control.event.ReportTarget;
import app.util3.AppHolder;

/**
 * The app's ad SDK controller: the application and the activity on top for the ad code, the SDK's debug and enabled
 * flags, and the listeners the app registers for the SDK's initialisation, ids and page actions.
 */
public final class AdSdkController {

    /** Receives the SDK's page actions (refresh or reload). */
    public interface ActionListener {
        void onAction(ResultCode code, ReportTarget target);
    }

    /** Receives the SDK's initialisation result (1: initialised). */
    public interface InitCallback {
        void onInit(int flag);
    }

    /** Receives the ids the SDK hands out. */
    public interface StringListener {
        void onStrings(String first, String second);
    }

    private static final AdSdkController INSTANCE = new AdSdkController();

    private final List<InitCallback> initCallbacks = new CopyOnWriteArrayList<>();
    private final List<StringListener> stringListeners = new CopyOnWriteArrayList<>();
    private ActionListener actionListener;
    private boolean debugEnabled;
    private boolean enabled = true;
    private boolean initialized;
    private int primaryState;
    private int secondaryState;
    private String customerId = "";
    private String buyMedia = "";
    private String buyChannel = "";

    private AdSdkController() {
    }

    public static AdSdkController getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppHolder.INSTANCE.getApplication();
    }

    public Context getContext() {
        return getApplication();
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.get().getCurrentActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public Activity getTopActivity() {
        List<Activity> resumed = ActivityTracker.get().getResumedActivities();
        return resumed.isEmpty() ? getCurrentActivity() : resumed.get(resumed.size() - 1);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugFlag(boolean debug) {
        debugEnabled = debug;
    }

    public void enableDebug(boolean debug) {
        debugEnabled = debug;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The SDK reports its initialisation: the callbacks registered so far get the flag. */
    public void onInitialized(int flag) {
        initialized = flag == 1;
        for (InitCallback callback : initCallbacks) {
            callback.onInit(flag);
        }
    }

    public void addInitCallback(InitCallback callback) {
        initCallbacks.add(callback);
        if (initialized) {
            callback.onInit(1);
        }
    }

    public void addStringListener(StringListener listener) {
        stringListeners.add(listener);
    }

    /** The SDK hands out its ids: the listeners get them. */
    public void onStrings(String first, String second) {
        for (StringListener listener : stringListeners) {
            listener.onStrings(first, second);
        }
    }

    public void setCustomerId(String id) {
        customerId = id == null ? "" : id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** The SDK asks for a page action: the app's listener carries it out. */
    public void dispatchAction(ResultCode code, ReportTarget target) {
        if (actionListener != null) {
            actionListener.onAction(code, target);
        }
    }

    /** The attribution's buy channel (media and channel alias) the SDK's ad requests go out under; type 0: attribution. */
    public void reportAdRequest(String media, String channel, int type) {
        buyMedia = media == null ? "" : media;
        buyChannel = channel == null ? "" : channel;
    }

    public int getPrimaryState() {
        return primaryState;
    }

    public int getSecondaryState() {
        return secondaryState;
    }

    /** Stops showing ads: the SDK is disabled until the app enables it again. */
    public void stopAds() {
        enabled = false;
        primaryState = 0;
    }

    public void closeAd() {
        secondaryState = 0;
    }

    public void flushAds() {
        enabled = true;
        primaryState = 1;
    }

    /** The remote ad config the SDK was given (app.ads.config.RemoteConfig, loaded from its cache). */
    public app.ads.config.RemoteConfig getEntries() {
        return app.ads.config.RemoteConfig.load();
    }
}

package app.ads;

import java.util.HashMap;

/**
 * The host activity's ad switches (ActivityLifecycleDelegate): the deep-link params the activity was opened with and
 * the hide-ad flag (1: no wake-up ad when the activity comes back).
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    private final HashMap<String, String> deeplinkParams = new HashMap<>();
    private int hideAdFlag;

    public static AdManager getInstance() {
        return instance;
    }

    public int getHideAdFlag() {
        return hideAdFlag;
    }

    public void setDeeplinkParams(HashMap<String, String> params) {
        deeplinkParams.putAll(params);
    }
}

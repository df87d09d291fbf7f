package app.ads.sdk.core;

// Stand-in for the appunion ad SDK's AdManager (its API under a renamed package; not served by any registry):
// the SDK's registry of the app's ad listeners, keyed by the ad container
import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    public static final Map<String, Object> adListeners = new HashMap<>();

    private AdManager() {
    }
}

// Stand-in for the "appunion" ad SDK's AdManager (not served by any registry): the SDK keeps the app's listeners of
// its icon ads by container; with no ads it never calls them.
package app.ads.sdk.core;

import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    public static final Map<String, Object> adListeners = new HashMap<>();

    private AdManager() {
    }
}

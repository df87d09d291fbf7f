package ad.core.base.config.params;

import java.util.HashMap;

/** Keeps the parameters of the unit the plugin manager last opened (a copy, taken before the unit is updated). */
public final class AdParamStore {
    private static volatile HashMap<String, String> last = new HashMap<>();

    private AdParamStore() {
    }

    public static void save(HashMap<String, String> params) {
        last = params == null ? new HashMap<>() : new HashMap<>(params);
    }
}

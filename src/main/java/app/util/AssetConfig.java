package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Maps a page name to the asset that holds its content; a name with no mapping names its asset itself. */
public final class AssetConfig {
    private static AssetConfig instance;
    private final Map<String, String> names = new HashMap<>();

    private AssetConfig() {
    }

    public static synchronized AssetConfig getInstance(Context context) {
        if (instance == null) instance = new AssetConfig();
        return instance;
    }

    public void put(String name, String assetName) {
        names.put(name, assetName);
    }

    public String getOrSelf(String name) {
        String assetName = names.get(name);
        return assetName == null ? name : assetName;
    }
}

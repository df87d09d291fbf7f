package app.ads.sdk.core.util;

import android.content.Context;

import ad.box.util.AdLoader;
import app.remote.config2.SplashConfig;

/** Applies an ad unit's screen config (the JSON of its fragment param) to the screen config the box lays its containers out by. */
public final class FragmentConfig {

    private FragmentConfig() {
    }

    public static void apply(Context context, String config) {
        if (config == null || config.isEmpty()) return;
        SplashConfig.getInstance().putAll(AdLoader.parseJsonMap(config));
    }
}

/*
 * Shows a config's cache strategy as a toast when isDebugEnabled is true and the SDK debug-log
 * setting is on. As written, isDebugEnabled returns false in every case, so logEntry shows
 * nothing.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkSettings;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtil;
import com.strings.decode.StringDecoder;

public final class DebugLog {
    public static boolean isDebugEnabled() {
        if (ComponentsRegistry.getComponent(DevelopMangerComponents.class) == null) {
            // the lookup result does not switch debug output on
        }
        return false;
    }

    private static void logIfEnabled(String str) {
        if (!isDebugEnabled()) {
            return;
        }
        if (SdkSettings.getInstance().isDebugLogEnabled()) {
            ToastUtil.showToast(ServiceProvider.getContext(), str);
        }
    }

    /**
     * The toast text is a fixed prefix followed by the cache strategy value.
     */
    public static void logEntry(CacheConfig cacheConfig) {
        logIfEnabled(new StringBuilder(StringDecoder.decode(new byte[]{}, 103)).append(cacheConfig.getCacheStrategy()).toString());
    }
}

// Stand-in for the Kuaishou ad SDK's ConfigRequestManager (not served by any registry): the listeners told when the
// SDK's config is loaded from the server or from its cache.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static class ConfigListener {
        public void onConfigLoaded(SdkConfigData config) { }
        public void onCacheLoaded() { }
    }

    public static void addListener(ConfigListener listener) {
        LISTENERS.add(listener);
    }
}

// Stand-in for the Kuaishou ad SDK's AdConfigManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.config;

public class AdConfigManager {
    public static com.kwad.components.core.config.AdConfigManager getInstance() { return null; }
    public static boolean isDismissAfterInstallEnabled() { return false; }
}

// Stand-in for the Kuaishou ad SDK's AppStatusListener (not served by any registry): told when an app package is
// removed or changed on the device.
package com.kwad.sdk.app;

public interface AppStatusListener {
    void onUninstalled(String packageName);
    void onPackageChanged(String packageName);
}

// Stand-in for the Kuaishou ad SDK's AppInstallListener (not served by any registry): told when the ad's app is
// installed.
package com.kwad.sdk.core.download.intent;

public class AppInstallListener {
    public void onInstalled() {
    }
}

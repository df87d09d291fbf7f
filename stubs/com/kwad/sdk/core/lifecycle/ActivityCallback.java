// Stand-in for the Kuaishou ad SDK's ActivityCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.lifecycle;

public class ActivityCallback implements ForegroundListener<android.app.Activity> {
    public void onBackToForeground() { }
    public void onBackToBackground() { }
    public void onDestroyed(android.app.Activity p0) { }
    public void onActivityDestroyed(android.app.Activity p0) { }
    public void onBackground(android.app.Activity p0) { }
    public void onForeground(android.app.Activity p0) { }
    public void onActivityPaused(android.app.Activity p0) { }
    public void onActivityResumed(android.app.Activity p0) { }
    public void onDestroyed(java.lang.Object p0) { }
    public void onBackground(java.lang.Object p0) { }
    public void onForeground(java.lang.Object p0) { }
}

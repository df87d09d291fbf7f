// Stand-in for the Kuaishou ad SDK's AdComponent (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.internal.api;

public class AdComponent {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean supportPushAd() { return false; }
    public void addLifecycleListener(java.lang.Object p0) { }
    public void removeLifecycleListener(java.lang.Object p0) { }
}

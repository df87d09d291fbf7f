// Stand-in for the Kuaishou ad SDK's PushDialog (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.push;

public class PushDialog {
    public boolean isReadyToShow() { return false; }
    public java.lang.Object show(java.lang.Object p0) { return null; }
    public PushDialog(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { }
}

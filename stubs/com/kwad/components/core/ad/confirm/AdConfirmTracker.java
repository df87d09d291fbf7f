// Stand-in for the Kuaishou ad SDK's AdConfirmTracker (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.ad.confirm;

public class AdConfirmTracker {
    public static void removeListener(java.lang.Object p0) { }
    public static void addListener(java.lang.Object p0) { }
    public static class AdConfirmInfo {
        public AdConfirmInfo(android.content.Context p0) { }
        public AdConfirmInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    }
}

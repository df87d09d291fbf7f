// Stand-in for the Kuaishou ad SDK's AdConfirmTracker (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.ad.confirm;

public class AdConfirmTracker {
    public static void removeListener(java.lang.Object p0) { }
    public static void addListener(java.lang.Object p0) { }
    /** A click on an ad goes on to the ad's action; no ad is served here, so there is none to take. */
    public static void handleAdClick(AdConfirmInfo info) { }
    public static class AdConfirmInfo {
        public AdConfirmInfo(android.content.Context p0) { }
        public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        public int actionType;
        public boolean forceJump;
        public boolean autoJump;
        public boolean showConfirm;
        public AdConfirmInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { adTemplate = p0; return this; }
        public AdConfirmInfo setActionType(int p0) { actionType = p0; return this; }
        public AdConfirmInfo setForceJump(boolean p0) { forceJump = p0; return this; }
        public AdConfirmInfo setAutoJump(boolean p0) { autoJump = p0; return this; }
        public AdConfirmInfo setShowConfirm(boolean p0) { showConfirm = p0; return this; }
    }
}

// Stand-in for the Kuaishou ad SDK's AdConfirmTracker of the click handler (not served by any registry): a click that
// asks for a second confirmation, and the hand-on once the user confirms; with no ad shown nothing is clicked.
package com.kwad.components.core.adclick.handler;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdConfirmTracker {
    public static class AdConfirmInfo {
        private AdTemplate adTemplate;
        private int secondConfirmType;
        private boolean secondConfirmHandled;

        public AdConfirmInfo(android.content.Context context) { }
        public AdConfirmInfo setAdTemplate(AdTemplate template) { this.adTemplate = template; return this; }
        public AdTemplate getAdTemplate() { return adTemplate; }
        public AdConfirmInfo setSecondConfirmType(int type) { this.secondConfirmType = type; return this; }
        public int getSecondConfirmType() { return secondConfirmType; }
        public void setSecondConfirmHandled(boolean handled) { this.secondConfirmHandled = handled; }
        public boolean isSecondConfirmHandled() { return secondConfirmHandled; }
    }

    /** The confirmed click goes on to the ad's action; no ad is served here, so there is none to take. */
    public static void track(AdConfirmInfo info) {
    }
}

// Stand-in for the Kuaishou ad SDK's AdConfirmTracker (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.action.convert;

public class AdConfirmTracker {
    public static void handle(AdConfirmInfo info) { }

    public interface AdConfirmListener {
        void onAdClicked();
    }

    public static class AdConfirmInfo {
        public AdConfirmInfo(android.content.Context context) { }
        public AdConfirmInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return this; }
        public AdConfirmInfo setApkDownloadHelper(Object apkDownloadHelper) { return this; }
        public AdConfirmInfo setDisplayClick(boolean displayClick) { return this; }
        public AdConfirmInfo setDisplayMode(int displayMode) { return this; }
        public AdConfirmInfo setItemClickType(int itemClickType) { return this; }
        public AdConfirmInfo setClickUrl(String clickUrl) { return this; }
        public AdConfirmInfo setSourceType(int sourceType) { return this; }
        public AdConfirmInfo setHasClickUrl(boolean hasClickUrl) { return this; }
        public AdConfirmInfo setListener(AdConfirmListener listener) { return this; }
    }
}

// Stand-in for the Kuaishou ad SDK's AdConfirmTracker (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.click.confirm;

public class AdConfirmTracker {
    public static class ClickCallback {
        public void onAdClicked() { }
    }
    public static class AdConfirmInfo {
        public AdConfirmInfo(android.content.Context p0) { }
        public AdConfirmInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
        public AdConfirmInfo setApkDownloadHelper(com.kwad.components.core.action.download.ApkDownloadHelper p0) { return this; }
        public AdConfirmInfo setNeedConfirm(boolean p0) { return this; }
        public AdConfirmInfo setClickSource(int p0) { return this; }
        public AdConfirmInfo setClickCallback(java.lang.Object p0) { return this; }
    }
    public static java.lang.Object handleClick(java.lang.Object p0) { return null; }
}

// Stand-in for the Kuaishou ad SDK's splash native action bar (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.actionbar;

public class SplashActionBar {
    public SplashActionBar(android.view.ViewGroup root, android.view.ViewStub stub, boolean appDownloadAd, Object apkDownloadHelper) { }
    public void bindAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { }
    public void setActionListener(com.kwad.components.ad.splashscreen.SplashActionListener listener) { }
    public void show() { }
    public void onUnbind() { }
}

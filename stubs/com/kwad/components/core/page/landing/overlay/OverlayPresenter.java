// Stand-in for the Kuaishou ad SDK's OverlayPresenter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.page.landing.overlay;

public class OverlayPresenter {
    public void onBind() { }
    public void onCreate() { }
    public <T extends android.view.View> T findViewById(int p0) { return null; }
    public void onUnbind() { }
    public com.kwad.components.core.page.landing.LandingPageContext mPageContext;
}

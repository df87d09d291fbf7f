// Stand-in for the Kuaishou ad SDK's SplashSkipButton (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class SplashSkipButton extends android.view.View {
    public int measureWidth(int p0) { return 0; }
    public void bind(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel p0, com.kwad.sdk.core.response.model.AdInfo p1) { }
    public void onPlayStart(com.kwad.sdk.core.response.model.AdInfo p0) { }
    public void onPlayPause(com.kwad.sdk.core.response.model.AdInfo p0) { }
    public void release() { }
    public SplashSkipButton setOnViewListener(java.lang.Object p0) { return this; }
    public SplashSkipButton(android.content.Context p0) { super(p0); }
}

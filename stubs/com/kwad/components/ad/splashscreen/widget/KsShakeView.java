// Stand-in for the Kuaishou ad SDK's KsShakeView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class KsShakeView extends android.view.View {
    public void startLoopAnimation() { }
    public java.lang.Object post(java.lang.Object p0) { return null; }
    public void stopAnimation() { }
    public java.lang.Object playShakeAnimation(java.lang.Object p0) { return null; }
    public void setIconStyle(java.lang.Object p0) { }
    public KsShakeView(android.content.Context p0) { super(p0); }
}

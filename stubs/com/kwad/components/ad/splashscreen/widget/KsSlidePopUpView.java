// Stand-in for the Kuaishou ad SDK's KsSlidePopUpView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class KsSlidePopUpView extends android.widget.FrameLayout {
    public KsSlidePopUpView(android.content.Context c) { super(c); }
    public KsSlidePopUpView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public void startAnimation() { }
}

// Stand-in for the Kuaishou ad SDK's KsSlideArrowView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class KsSlideArrowView extends android.widget.FrameLayout {
    public KsSlideArrowView(android.content.Context c) { super(c); }
    public KsSlideArrowView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public void setAnimationDelayTime(int p0) { }
    public void startAnimation() { }
}

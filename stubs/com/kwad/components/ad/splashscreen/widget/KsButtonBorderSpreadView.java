// Stand-in for the Kuaishou ad SDK's KsButtonBorderSpreadView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class KsButtonBorderSpreadView extends android.widget.FrameLayout {
    public KsButtonBorderSpreadView(android.content.Context c) { super(c); }
    public KsButtonBorderSpreadView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public void startAnimation() { }
}

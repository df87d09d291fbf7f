// Stand-in for the Kuaishou ad SDK's KSFrameLayout (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.widget;

public class KSFrameLayout extends android.widget.FrameLayout implements TouchCoordsView {
    public KSFrameLayout(android.content.Context c) { super(c); }
    public KSFrameLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public void setWidthBasedRatio(boolean p0) { }
    public void setRadius(float p0) { }
}

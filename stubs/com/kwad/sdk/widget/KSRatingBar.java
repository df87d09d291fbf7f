// Stand-in for the Kuaishou ad SDK's KSRatingBar (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.widget;

public class KSRatingBar extends android.widget.LinearLayout {
    public KSRatingBar(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public void setStar(float p0) { }
}

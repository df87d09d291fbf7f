// Stand-in for the Kuaishou ad SDK's ColorAnimators (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.widget;

public class ColorAnimators {
    public static android.animation.ValueAnimator ofArgb(int p0, int p1) { return null; }
}

// Stand-in for the Kuaishou ad SDK's ViewAnimations (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.animation;

public class ViewAnimations {
    public static android.animation.Animator createBounceAnimator(android.widget.ImageView p0, java.lang.Object p1, int p2, int p3) { return null; }
}

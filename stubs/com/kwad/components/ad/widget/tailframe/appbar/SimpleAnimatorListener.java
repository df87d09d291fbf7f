// Stand-in for the Kuaishou ad SDK's SimpleAnimatorListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.widget.tailframe.appbar;

public class SimpleAnimatorListener extends android.animation.AnimatorListenerAdapter {
    public void onAnimationEnd(android.animation.Animator p0) { }
}

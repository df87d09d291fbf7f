// Stand-in for the Kuaishou ad SDK's KsSplashSlidePathView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class KsSplashSlidePathView extends android.widget.FrameLayout {
    public KsSplashSlidePathView(android.content.Context c) { super(c); }
    public KsSplashSlidePathView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }

    public static class OnSlideTouchListener {
        public void onSlide(float p0, float p1, float p2, float p3) { }
        public void onTouch(android.view.MotionEvent p0) { }
    }
    public void getLocationOnScreen(int[] p0) { }
    public KsSplashSlidePathView setOnSlideTouchListener(java.lang.Object p0) { return this; }
}

// Stand-in for the Kuaishou ad SDK's SkipView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public static class SkipViewListener {
        public void onCountdown(int p0) { }
        public void onSkipClick() { }
        public void onCountdownEnd() { }
    }
}

// Stand-in for the Kuaishou ad SDK's TailFrameListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.widget.tailframe;

public class TailFrameListener {
    public void onTailFrameClick(boolean p0) { }
}

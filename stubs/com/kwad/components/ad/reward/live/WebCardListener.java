// Stand-in for the Kuaishou ad SDK's WebCardListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.live;

public class WebCardListener {
    public void onButtonStatusChanged(java.lang.String p0, int p1) { }
}

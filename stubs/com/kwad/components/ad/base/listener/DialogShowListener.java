// Stand-in for the Kuaishou ad SDK's DialogShowListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.base.listener;

public class DialogShowListener {
    public void onShow() { }
    public void onDismiss() { }
}

// Stand-in for the Kuaishou ad SDK's PushController (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.push;

public class PushController {
    public static com.kwad.components.ad.push.PushController getInstance() { return null; }
    public static void onPushShown() { }
    public static void onPushClosed() { }
}

// Stand-in for the Kuaishou ad SDK's PlayableSource (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.playable;

public class PlayableSource {
    public static int PENDANT_CLICK_NOT_AUTO;
    public static int PENDANT_CLICK_AUTO;
    public static int PENDANT_AUTO;
    public static int ACTIONBAR_CLICK;
}

// Stand-in for the Kuaishou ad SDK's TimerHelper (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class TimerHelper {
    public long getTime() { return 0L; }
}

// Stand-in for the Kuaishou ad SDK's AdVideoView (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.video.videoview;

public class AdVideoView {
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
}

// Stand-in for the Kuaishou ad SDK's PlaybackListener (not served by any registry): told when a video plays or pauses.
package com.kwad.sdk.core.page;

public interface PlaybackListener {
    void onVideoPlay();
    void onVideoPause();
}

// Stand-in for the Kuaishou ad SDK's PlayerApi (not served by any registry): a video player.
package com.kwad.sdk.core.video.player;

public interface PlayerApi {
    int getMediaPlayerType();
}

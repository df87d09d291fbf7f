// Stand-in for the Kuaishou ad SDK's SystemPlayer (not served by any registry): the system MediaPlayer based player (type 1).
package com.kwad.sdk.core.video.player;

public class SystemPlayer extends PlayerBase {
    @Override public int getMediaPlayerType() { return 1; }
}

// Stand-in for the Kuaishou ad SDK's MediaCodecPlayer (not served by any registry): the hardware-decoding player (type 2).
package com.kwad.sdk.core.video.player;

public class MediaCodecPlayer extends PlayerBase {
    private final int forceHw;
    private boolean audio;

    public MediaCodecPlayer(int forceHw) { this.forceHw = forceHw; }
    public void setAudio(boolean audio) { this.audio = audio; }
    @Override public int getMediaPlayerType() { return 2; }
}

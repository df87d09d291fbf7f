// Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig (not served by any registry): how an ad's video plays (sound).
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();
}

// Stand-in for the Kuaishou ad SDK's video view listener (obfuscated c) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.video.videoview;

public interface c {
}

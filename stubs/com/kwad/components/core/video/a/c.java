// Stand-in for the Kuaishou ad SDK's video start listener (obfuscated c) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.video.a;

public interface c {
    void onStart();
}

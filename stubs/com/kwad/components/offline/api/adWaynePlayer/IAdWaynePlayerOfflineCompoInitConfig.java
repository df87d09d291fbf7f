// Stand-in for the Kuaishou ad SDK's IAdWaynePlayerOfflineCompoInitConfig (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.api.adWaynePlayer;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    com.kwad.components.offline.api.core.soloader.ISoLoader soLoader();
    com.kwad.components.offline.api.core.api.IOfflineCompoWrapper wrapper();
}

// Stand-in for the Kuaishou ad SDK's ISoLoader (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.offline.api.core.soloader;

public class ISoLoader {
    public void loadSo(android.content.Context p0, com.kwad.components.offline.api.core.soloader.SoLoadListener p1) { }
}

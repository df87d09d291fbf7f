// Stand-in for the Kuaishou ad SDK's OfflineCompoWrapperImpl (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.offline.load.wrapper;

public class OfflineCompoWrapperImpl extends com.kwad.components.offline.api.core.api.IOfflineCompoWrapper {
    public OfflineCompoWrapperImpl(java.lang.String p0) { }
}

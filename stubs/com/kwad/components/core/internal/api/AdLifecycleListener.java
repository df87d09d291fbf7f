// Stand-in for the Kuaishou ad SDK's AdLifecycleListener (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdEnter(com.kwad.components.core.internal.api.AdComponent p0);
    void onAdExit(com.kwad.components.core.internal.api.AdComponent p0);
}

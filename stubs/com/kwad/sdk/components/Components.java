// Stand-in for the Kuaishou ad SDK's Components (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.components;

public class Components {
    public static com.kwad.sdk.components.AppListComponent get(java.lang.Class<com.kwad.sdk.components.AppListComponent> p0) { return null; }
}

// Stand-in for the Kuaishou ad SDK's AdItem (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.prefetch;

public class AdItem {
    public static java.util.List<AdTemplate> toTemplates(java.util.List<com.kwad.components.core.prefetch.AdItem> p0) { return null; }
}

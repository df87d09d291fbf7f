// Stand-in for the Kuaishou ad SDK's AdItem (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.prefetch;

public class AdItem {
    public static java.util.List<com.kwad.sdk.core.response.model.AdTemplate> toTemplates(java.util.List<AdItem> items) {
        java.util.List<com.kwad.sdk.core.response.model.AdTemplate> list = new java.util.ArrayList<>();
        if (items != null) for (AdItem item : items) if (item != null && item.adTemplate != null) list.add(item.adTemplate);
        return list;
    }
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
}

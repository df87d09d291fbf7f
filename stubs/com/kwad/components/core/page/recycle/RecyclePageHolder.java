// Stand-in for the Kuaishou ad SDK's RecyclePageHolder (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.page.recycle;

public class RecyclePageHolder {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
}

// Stand-in for the Kuaishou ad SDK's AdTemplateProvider (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.internal.api;

public class AdTemplateProvider {
    public static com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}

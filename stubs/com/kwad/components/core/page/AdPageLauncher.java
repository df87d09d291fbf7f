// Stand-in for the Kuaishou ad SDK's AdPageLauncher (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.page;

public class AdPageLauncher {
    public static void launch(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { }
}

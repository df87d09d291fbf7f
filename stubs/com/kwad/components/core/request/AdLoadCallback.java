// Stand-in for the Kuaishou ad SDK's AdLoadCallback (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.request;

public class AdLoadCallback {
    public void onLoaded(com.kwad.sdk.core.response.model.AdResultData p0) { }
    public void onError(int p0, java.lang.String p1) { }
}

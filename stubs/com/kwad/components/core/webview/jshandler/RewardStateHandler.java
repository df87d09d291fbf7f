// Stand-in for the Kuaishou ad SDK's RewardStateHandler (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.webview.jshandler;

public class RewardStateHandler {
    public static void onStateChanged(com.kwad.sdk.core.response.json.ResponseModel p0) { }
}

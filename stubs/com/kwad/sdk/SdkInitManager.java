// Stand-in for the Kuaishou ad SDK's SdkInitManager (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk;

public class SdkInitManager {
    public static com.kwad.sdk.SdkInitManager getInstance() { return null; }
    public static int getInitStartTime() { return 0; }
}

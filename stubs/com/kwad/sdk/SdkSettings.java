// Stand-in for the Kuaishou ad SDK's SdkSettings (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk;

public class SdkSettings {
    public static com.kwad.sdk.SdkSettings getInstance() { return null; }
    public static boolean isDebugLogEnabled() { return false; }
}

// Stand-in for the Kuaishou ad SDK's DeviceCheckUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class DeviceCheckUtils {
    public static String getDeviceSignature() { return null; }
}

// Stand-in for the Kuaishou ad SDK's DeviceInfoCollector (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.collector;

public class DeviceInfoCollector {
    public static java.lang.Object collect() { return null; }
}

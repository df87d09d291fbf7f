// Stand-in for the Kuaishou ad SDK's SdkFlags (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core;

public class SdkFlags {
    public static boolean forcePluginType;
    public static boolean loadFromHostClassLoader;
}

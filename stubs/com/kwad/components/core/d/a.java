// Stand-in for the Kuaishou ad SDK's caught-exception reporter (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.d;

public class a {
    public static void reportSdkCaughtException(Throwable throwable) { }
}

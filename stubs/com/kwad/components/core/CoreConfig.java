// Stand-in for the Kuaishou ad SDK's CoreConfig (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core;

public class CoreConfig {
    public static boolean strictMode;
}

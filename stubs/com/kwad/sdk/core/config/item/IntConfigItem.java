// Stand-in for the Kuaishou ad SDK's IntConfigItem (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    public IntConfigItem(java.lang.String p0, int p1) { }
}

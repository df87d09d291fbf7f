// Stand-in for the Kuaishou ad SDK's BooleanConfigItem (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem {
    public BooleanConfigItem(java.lang.String p0, boolean p1) { }
    public BooleanConfigItem(java.lang.String p0) { }
}

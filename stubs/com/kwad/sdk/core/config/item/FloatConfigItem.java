// Stand-in for the Kuaishou ad SDK's FloatConfigItem (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem {
    public FloatConfigItem(java.lang.String p0, float p1) { }
}

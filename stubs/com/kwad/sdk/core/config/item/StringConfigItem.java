// Stand-in for the Kuaishou ad SDK's StringConfigItem (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.core.config.item;

public class StringConfigItem {
    public StringConfigItem(java.lang.String p0, java.lang.String p1) { }
    public StringConfigItem(java.lang.String p0) { }
}

// Stand-in for the Kuaishou ad SDK's TitleBarModel (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.titlebar;

public class TitleBarModel {
    public TitleBarModel(java.lang.String p0) { }
}

// Stand-in for the Kuaishou ad SDK's TopBarReporter (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.ad.reward.topbar;

public class TopBarReporter {
    public static java.lang.Object report(java.lang.Object p0, java.lang.String p1, java.lang.Object p2, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder p3, java.lang.Object p4) { return null; }
}

// Stand-in for the Kuaishou ad SDK's ClickTimeUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class ClickTimeUtils {
    public static java.lang.Object getClickTime(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}

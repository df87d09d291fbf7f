// Stand-in for the Kuaishou ad SDK's PlayMonitor (not served by any registry): the reward video's play start and
// error reports; nothing plays here, so nothing is reported.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PlayMonitor {
    public static void reportPlayStart(Object monitorParams, AdTemplate template, long pageEnterTime) { }
    public static void reportPlayError(Object monitorParams, AdTemplate template, Object errorInfo, int errorCode, long reason) { }
}

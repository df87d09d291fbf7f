// Stand-in for the Kuaishou ad SDK's ReportHelper (not served by any registry): the commercial log of a request's
// scene under a key; written to the SDK log only, nothing leaves the device.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.log.LogDispatcher;

public class ReportHelper {
    public static void reportWithKey(com.kwad.sdk.internal.api.SceneImpl scene, Object key) {
        LogDispatcher.d(ReportHelper.class.getSimpleName(), key + " " + (scene == null ? 0L : scene.posId));
    }
}

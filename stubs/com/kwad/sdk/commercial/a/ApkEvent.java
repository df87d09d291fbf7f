// Stand-in for the Kuaishou ad SDK's ApkEvent (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.core.response.model.AdTemplate;

public class ApkEvent {
    public static void reportInstallFailed(AdTemplate a0, int a1, Object a2) { }
    public static void reportInstallFormUser(AdTemplate a0) { }
}

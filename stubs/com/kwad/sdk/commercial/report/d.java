// Stand-in for the Kuaishou ad SDK's load reporter (obfuscated d, not served by any registry): the commercial log of an ad request's start and
// of the number of ads it got; the entries go to the SDK log.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.internal.api.SceneImpl;

public class d {
    public static void c(SceneImpl scene) {
        LogDispatcher.d("ksad-load", "request " + (scene == null ? 0L : scene.getPosId()));
    }

    public static void a(SceneImpl scene, int count) {
        LogDispatcher.d("ksad-load", "loaded " + count + " for " + (scene == null ? 0L : scene.getPosId()));
    }
}

// Stand-in for the Kuaishou ad SDK's request gate (obfuscated n, not served by any registry): b() tells whether a scene's request is held back
// (a local rule or a bid response takes its place), sB() the gate's mode; with no config nothing is held back.
package com.kwad.components.core.animation;

import com.kwad.sdk.internal.api.SceneImpl;

public class n {
    private static final n INSTANCE = new n();

    public static n sA() {
        return INSTANCE;
    }

    public boolean b(SceneImpl scene, String reason) {
        return false;
    }

    public int sB() {
        return 0;
    }
}

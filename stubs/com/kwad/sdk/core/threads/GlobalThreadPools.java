// Stand-in for the Kuaishou ad SDK's GlobalThreadPools (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.threads;


public class GlobalThreadPools {
    public static GlobalThreadPools IH() { return new GlobalThreadPools(); }
    public GlobalThreadPools execute(Runnable a0) { return this; }
}

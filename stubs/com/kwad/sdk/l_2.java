// Stand-in for the Kuaishou ad SDK's start state (obfuscated "l"; not served by any registry): whether the SDK's core
// has started (KsAdSDK.init starts it).
package com.kwad.sdk;

public class l_2 {
    private static final l_2 INSTANCE = new l_2();

    public static l_2 Br() { return INSTANCE; }

    public boolean AA() { return com.kwad.sdk.core.SdkCore.isStarted(); }
}

// Stand-in for the Kuaishou ad SDK's request error holder (obfuscated e, not served by any registry): an error code and message; aBE is the
// "no ad" answer (the local ad server's NO_AD_RESULT), aBD a response that could not be read.
package com.kwad.sdk.core.network;

public class e extends NetworkError {
    public static final e aBE = new e(LocalAdServer.NO_AD_RESULT, "no ad");
    public static final e aBD = new e(-2, "data parse error");

    public e(int errorCode, String msg) {
        super(errorCode, msg);
    }
}

// Stand-in for the Kuaishou ad SDK's c (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.e;


public class c extends com.kwad.sdk.commercial.c.a {
    public static c Dl() { return new c(); }
    public c cE(String a0) { return this; }
    public c cF(String a0) { return this; }
    public c setErrorCode(int a0) { return this; }
    public c setLlsid(long a0) { return this; }
    public c setPosId(long a0) { return this; }
}

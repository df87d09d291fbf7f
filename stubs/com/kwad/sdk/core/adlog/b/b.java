// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.adlog.b;


public class b extends com.kwad.sdk.commercial.c.a {
    public static b DO() { return new b(); }
    public b ar(long a0) { return this; }
    public b bo(long a0) { return this; }
    public b cf(com.kwad.sdk.core.response.model.AdTemplate a0) { setAdTemplate(a0); return this; }
    public b cs(int a0) { return this; }
    public b ct(int a0) { return this; }
    public b cu(int a0) { return this; }
    public b cv(String a0) { return this; }
    public b cw(int a0) { return this; }
    public b cx(int a0) { return this; }
    public b de(long a0) { return this; }
}

// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.f;


public class b extends com.kwad.sdk.commercial.c.a {
    public static b Dm() { return new b(); }
    public b cG(String a0) { return this; }
    public b cj(int a0) { return this; }
}

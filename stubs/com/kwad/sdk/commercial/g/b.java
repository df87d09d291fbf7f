// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.g;


public class b extends com.kwad.sdk.commercial.c.a {
    public static b Dn() { return new b(); }
    public b cH(String a0) { return this; }
    public b ck(int a0) { return this; }
    public b cl(int a0) { return this; }
}

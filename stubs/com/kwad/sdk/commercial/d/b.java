// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.d;


public class b extends com.kwad.sdk.commercial.c.a {
    public static b Dj() { return new b(); }
    public b bm(boolean a0) { return this; }
    public b cA(String a0) { return this; }
    public b cB(String a0) { return this; }
    public b ci(int a0) { return this; }
    public b cz(String a0) { return this; }
    public b setPosId(long a0) { return this; }
}

// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.b;


public class b extends com.kwad.sdk.commercial.c.a {
    public static b Di() { return new b(); }
    public b cf(int a0) { return this; }
    public b cg(int a0) { return this; }
    public b ch(int a0) { return this; }
    public b cx(String a0) { return this; }
    public b cy(String a0) { return this; }
}

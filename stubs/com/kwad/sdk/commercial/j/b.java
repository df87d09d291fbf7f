// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.j;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b extends com.kwad.sdk.commercial.c.a {
    public String atH;
    public String atI;
    public int atP;
    public int requestType;
    public int status;
    public static b Du() { return new b(); }
    public b bP(AdTemplate a0) { return this; }
    public b cR(String a0) { return this; }
    public b cS(String a0) { return this; }
    public b cT(String a0) { return this; }
    public b cn(int a0) { return this; }
    public b co(int a0) { return this; }
    public b cp(int a0) { return this; }
    public b cq(int a0) { return this; }
}

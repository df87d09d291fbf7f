// Stand-in for the Kuaishou ad SDK's d (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.core.response.model.AdTemplate;

public class d extends com.kwad.sdk.commercial.c.a {
    public static d DP() { return new d(); }
    public d cA(int a0) { return this; }
    public Object cB(int a0) { return null; }
    public d cC(int a0) { return this; }
    public d cg(AdTemplate a0) { return this; }
    public d cy(int a0) { return this; }
    public d cz(int a0) { return this; }
    public d df(String a0) { return this; }
    public d dg(String a0) { return this; }
}

// Stand-in for the Kuaishou ad SDK's commercial log model "i.a" (obfuscated; not served by any registry): four texts about an ad.
package com.kwad.sdk.commercial.i;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a extends com.kwad.sdk.commercial.c.a {
    public String first, second, third, fourth;

    public static a Dq() { return new a(); }
    public a cJ(String v) { first = v; return this; }
    public a cL(String v) { second = v; return this; }
    public a cM(String v) { third = v; return this; }
    public a cK(String v) { fourth = v; return this; }
    public a bO(AdTemplate t) { setAdTemplate(t); return this; }
}

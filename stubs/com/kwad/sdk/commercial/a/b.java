// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b extends com.kwad.sdk.commercial.c.a {
    public static b Dh() { return new b(); }
    public b ap(long a0) { return this; }
    public b bn(AdTemplate a0) { return this; }
    public b cc(int a0) { return this; }
    public b cd(int a0) { return this; }
    public b ce(int a0) { return this; }
}

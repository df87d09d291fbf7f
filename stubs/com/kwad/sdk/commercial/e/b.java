// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.commercial.e;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b extends com.kwad.sdk.commercial.c.a {
    public static b Dk() { return new b(); }
    public b bN(AdTemplate a0) { return this; }
    public b cC(String a0) { return this; }
    public b cD(String a0) { return this; }
}

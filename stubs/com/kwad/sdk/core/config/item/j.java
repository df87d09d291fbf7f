// Stand-in for the Kuaishou ad SDK's j (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.config.item;


public class j {
    public static class a extends com.kwad.sdk.core.response.a.a {
        public int azo;
        public int azp;
    }
}

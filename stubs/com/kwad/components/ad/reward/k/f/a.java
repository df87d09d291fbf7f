// Stand-in for the Kuaishou ad SDK's a (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.ad.reward.k.f;


public class a extends com.kwad.sdk.core.response.a.a {
    public boolean yl;
}

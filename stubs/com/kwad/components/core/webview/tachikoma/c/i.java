// Stand-in for the Kuaishou ad SDK's i (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.c;


public class i extends com.kwad.sdk.core.response.a.a {
    public int aep;
    public int aeq;
    public String aer;
}

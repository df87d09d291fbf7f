// Stand-in for the Kuaishou ad SDK's g (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.core.webview.tachikoma.c;


public class g extends com.kwad.sdk.core.response.a.a {
    public String Ln;
    public String MK;
    public int Zj;
    public int actionType;
}

// Stand-in for the Kuaishou ad SDK's a_2 (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.components.core.webview.a.a;


public class a_2 extends com.kwad.sdk.core.response.a.a {
    public String packageName;
    public String url;
}

// Stand-in for the Kuaishou ad SDK's b (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b extends com.kwad.sdk.core.response.a.a {
    public String aLn;
    public AdTemplate adTemplate;
    public String extra;
}

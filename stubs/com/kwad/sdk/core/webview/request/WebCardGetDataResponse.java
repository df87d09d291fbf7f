// Stand-in for the Kuaishou ad SDK's web card data answer (not served by any registry).
package com.kwad.sdk.core.webview.request;

public class WebCardGetDataResponse extends com.kwad.sdk.core.response.a.a {
    public int result;
    public String data;
}

// Stand-in for the Kuaishou ad SDK's WebViewLoadMsg (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.a.a {
    // H5LoadReporter fills these in a chain.
    public WebViewLoadMsg setCostTime(String value) { this.costTime = value; return this; }
    public WebViewLoadMsg setFailReason(String value) { this.failReason = value; return this; }
    public WebViewLoadMsg setInterval(String value) { this.interval = value; return this; }
    public WebViewLoadMsg setState(int value) { this.state = value; return this; }
    public WebViewLoadMsg setUrl(String value) { this.url = value; return this; }


    public String costTime;
    public String failReason;
    public String interval;
    public int state;
    public String url;
}

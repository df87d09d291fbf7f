// Stand-in for the Kuaishou ad SDK's WebViewPageParam (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.webview.handler.card;

public class WebViewPageParam extends com.kwad.sdk.core.response.a.a {
    public int code;
    public String message;
    public com.kwad.sdk.core.webview.handler.card.WebViewPageInfo pageInfo;
    public String clickUrl;
}

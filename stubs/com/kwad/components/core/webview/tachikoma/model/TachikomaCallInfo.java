// Stand-in for the Kuaishou ad SDK's TachikomaCallInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaCallInfo extends com.kwad.sdk.core.response.a.a {
    public boolean callbackFlag;
    public boolean resultFlag;
    public int showTime;
    public long startTime;
    public int skipSeconds;
}

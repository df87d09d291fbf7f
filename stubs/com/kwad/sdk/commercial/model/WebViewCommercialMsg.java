// Stand-in for the Kuaishou ad SDK's WebViewCommercialMsg (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.commercial.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewCommercialMsg extends com.kwad.sdk.core.response.a.a {
    public String category;
    public String eventId;
    public JSONObject extraParam;
    public JSONObject msg;
    public String primaryKey;
    public double rate;
    public String suffixRatio;
    public String tag;
}

// Stand-in for the Kuaishou ad SDK's DrawInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.draw.model;

public class DrawInfo extends com.kwad.sdk.core.response.a.a {
    public int adNum;
    public int adStyle;
    public long costTime;
    public long loadTime;
    public int materialType;
    public String materialUrl;
    public String methodName;
    public long renderTime;
    public int renderType;
    public int status;
    public int subType;
}

// Stand-in for the Kuaishou ad SDK's InterstitialRealTimeInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.a.a {
    public String materialUrl;
    public long monitorIndex;
    public long renderType;
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public void setErrorCode(int p0) { }
    public void setErrorMsg(java.lang.String p0) { }
    public void setMaterialUrl(java.lang.String p0) { }
    // the real-time reporter sets the card's render type
    public InterstitialRealTimeInfo setRenderType(long renderType) { this.renderType = renderType; return this; }
}

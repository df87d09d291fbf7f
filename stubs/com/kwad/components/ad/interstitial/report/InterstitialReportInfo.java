// Stand-in for the Kuaishou ad SDK's InterstitialReportInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.interstitial.report;

public class InterstitialReportInfo extends com.kwad.sdk.core.response.a.a {
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long creativeId;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public int expectedRenderType;
    public long itemClickType;
    public long loadDataTime;
    public int materialType;
    public long playStartedDuration;
    public long renderDuration;
    public int renderType;
    public int status;
    public int type;
    public long videoDuration;
    public String videoUrl;
    public double visiblePercent;
}

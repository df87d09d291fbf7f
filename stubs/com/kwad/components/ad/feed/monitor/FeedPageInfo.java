// Stand-in for the Kuaishou ad SDK's FeedPageInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo extends com.kwad.sdk.core.response.a.a {
    public String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int expectedRenderType;
    public String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public java.util.List<com.kwad.components.ad.feed.monitor.FeedPageInfo.a> materialInfoList;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;

    public static class MaterialInfo extends com.kwad.sdk.core.response.a.a {
        public long creativeId;
        public int materialType;
        public String materialUrl;
    }

    public static class a extends com.kwad.sdk.core.response.a.a {
    }
}

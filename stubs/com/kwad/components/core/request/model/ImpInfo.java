// Stand-in for the Kuaishou ad SDK's ImpInfo (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.components.core.request.model;

public class ImpInfo extends com.kwad.sdk.core.response.a.a {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String comment;
    public long cpmBidFloor;
    public long entryScene;
    public String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public ImpInfo() {
    }

    // the scene this request was made for (the cache dispatcher reports under it)
    public transient com.kwad.sdk.internal.api.SceneImpl adScene;

    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl p0) {
        adScene = p0;
        if (p0 != null) {
            posId = p0.posId;
            adNum = p0.adNum;
            adStyle = p0.adStyle;
            width = p0.width;
            height = p0.height;
        }
    }
}

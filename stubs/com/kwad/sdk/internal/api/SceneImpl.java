// Stand-in for the Kuaishou ad SDK's SceneImpl (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.a.a {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;
    public String comment;
    public long entryScene;
    public int height;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;

    // accessors the SDK's other code uses besides the parsed fields
    public long getPosId() {
        return posId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public void setBidResponseV2(String bidResponseV2) {
        this.bidResponseV2 = bidResponseV2;
    }

    /** A field-by-field copy (nested models shared). */
    @Override
    public SceneImpl clone() {
        SceneImpl copy = new SceneImpl();
        copy.posId = posId;
        copy.adStyle = adStyle;
        copy.adNum = adNum;
        copy.action = action;
        copy.width = width;
        copy.height = height;
        copy.screenOrientation = screenOrientation;
        copy.entryScene = entryScene;
        copy.backUrl = backUrl;
        copy.bidResponse = bidResponse;
        copy.bidResponseV2 = bidResponseV2;
        copy.comment = comment;
        copy.promoteId = promoteId;
        copy.userCommRateBuying = userCommRateBuying;
        copy.userCommRateSharing = userCommRateSharing;
        copy.mKsAdLabel = mKsAdLabel;
        copy.nativeAdExtraData = nativeAdExtraData;
        copy.splashExtraData = splashExtraData;
        copy.urlPackage = urlPackage;
        return copy;
    }
    public static com.kwad.sdk.internal.api.SceneImpl covert(int p0) { SceneImpl scene = new SceneImpl(); scene.adStyle = p0; return scene; }
    /** The SDK's own scene for the app's request (the ad components start from it). */
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene p0) {
        SceneImpl scene = new SceneImpl();
        if (p0 != null) {
            scene.posId = p0.getPosId();
            scene.adNum = p0.getAdNum();
            scene.width = p0.getWidth();
            scene.height = p0.getHeight();
        }
        return scene;
    }
}

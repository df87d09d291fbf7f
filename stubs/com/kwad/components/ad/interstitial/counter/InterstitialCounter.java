// Stand-in for the Kuaishou ad SDK's InterstitialCounter (not served by any registry): whether a click on the
// interstitial closes it; the ad's data names no such rule here, so it stays open.
package com.kwad.components.ad.interstitial.counter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class InterstitialCounter {
    public static boolean shouldCloseOnClick(AdTemplate template) {
        return com.kwad.sdk.core.response.adinfo.AdInfoHelper2.getAdInfo(template).adMatrixInfo.adDataV2.interstitialCardInfo.closeAfterClick;
    }
}

// Stand-in for the Kuaishou ad SDK's AdCoverHelper (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdCoverHelper {
    public static CharSequence getLiveUrl(AdInfo a0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate a0) { return null; }
}

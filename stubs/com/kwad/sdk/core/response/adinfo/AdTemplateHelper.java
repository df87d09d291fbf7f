// Stand-in for the Kuaishou ad SDK's AdTemplateHelper (not served by any registry).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate template) { return AdInfoHelper2.getAdInfo(template); }
}

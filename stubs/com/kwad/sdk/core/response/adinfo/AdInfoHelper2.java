// Stand-in for the Kuaishou ad SDK's AdInfoHelper2 (not served by any registry): the first ad of a template.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInfoHelper2 {
    public static AdInfo getAdInfo(AdTemplate template) {
        if (template == null || template.adInfoList == null || template.adInfoList.isEmpty()) return new AdInfo();
        AdInfo info = template.adInfoList.get(0);
        return info == null ? new AdInfo() : info;
    }

    public static String getTemplateId(AdTemplate template) {
        return template == null ? "" : String.valueOf(template.hashCode());
    }
}

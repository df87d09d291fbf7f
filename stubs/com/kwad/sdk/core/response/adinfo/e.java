// Stand-in for the Kuaishou ad SDK's ad template helper "e" (obfuscated; not served by any registry).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class e {
    public static AdInfo el(AdTemplate template) { return AdInfoHelper2.getAdInfo(template); }

    /** The template's position id (0 when unknown). */
    public static long ev(AdTemplate template) { return template == null ? 0L : template.posId; }
}

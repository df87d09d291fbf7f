// Stand-in for the Kuaishou ad SDK's template hook (obfuscated e, not served by any registry): called on each loaded ad template; nothing to do here.
package com.kwad.sdk.core.response.b;

public class e {
    /** The template's first ad. */
    public static com.kwad.sdk.core.response.model.AdInfo el(com.kwad.sdk.core.response.model.AdTemplate template) {
        return com.kwad.sdk.core.response.adinfo.AdInfoHelper2.getAdInfo(template);
    }
}

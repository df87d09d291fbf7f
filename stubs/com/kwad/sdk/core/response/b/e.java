// Stand-in for the Kuaishou ad SDK's template hook (obfuscated e, not served by any registry): called on each loaded ad template; nothing to do here.
package com.kwad.sdk.core.response.b;

public class e {
    public static void el(com.kwad.sdk.core.response.model.AdTemplate template) {
    }
}

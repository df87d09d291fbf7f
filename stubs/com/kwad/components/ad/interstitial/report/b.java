// Stand-in for the Kuaishou ad SDK's interstitial load reporter (obfuscated "b"; not served by any registry): the
// material preload's start and failure for an ad, written to the SDK log.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;

public class b {
    private static final b INSTANCE = new b();

    public static b eg() { return INSTANCE; }

    public void x(AdTemplate template) {
        LogDispatcher.d(b.class.getName(), String.valueOf(template == null ? 0L : template.posId));
    }

    public void b(AdTemplate template, String msg) {
        LogDispatcher.d(b.class.getName(), msg);
    }
}

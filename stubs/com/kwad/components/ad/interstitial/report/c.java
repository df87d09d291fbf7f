// Stand-in for the Kuaishou ad SDK's interstitial load reporter (obfuscated "c"; not served by any registry): the
// request's start, failure and result, written to the SDK log only.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;

public class c {
    private static final c INSTANCE = new c();

    public static c ei() { return INSTANCE; }

    public void k(long posId) { LogDispatcher.d(c.class.getName(), String.valueOf(posId)); }

    public void a(int code, String msg, long posId) { LogDispatcher.d(c.class.getName(), code + " " + msg + " " + posId); }

    public void a(AdTemplate template, boolean cached) { }

    public void b(AdTemplate template, boolean cached) { }
}

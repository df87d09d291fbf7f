// Stand-in for the Kuaishou ad SDK's InterstitialReporter (not served by any registry): the interstitial page's click,
// visibility and event reports, written to the SDK log only.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.AdTemplate;

public class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() { return INSTANCE; }

    public void reportClick(AdTemplate template, long action, int extraType) { log(action); }

    public void reportVisibility(AdTemplate template, Object visibilityInfo) { }

    public void report(AdTemplate template, long action, long event) { log(event); }

    private static void log(long value) { LogDispatcher.d(InterstitialReporter.class.getName(), String.valueOf(value)); }
}

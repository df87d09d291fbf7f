// Stand-in for the Kuaishou ad SDK's InterstitialDialog (not served by any registry): the interstitial ad's dialog and
// the timer of how long it was shown.
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.utils.TimerHelper;

public class InterstitialDialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public TimerHelper getTimerHelper() { return timerHelper; }

    public void dismiss() { }
}

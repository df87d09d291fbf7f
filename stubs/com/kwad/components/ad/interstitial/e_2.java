// Stand-in for the Kuaishou ad SDK's interstitial ad (obfuscated "e"; not served by any registry): the ad made from a
// served result. Its page needs the SDK's template engine, which is not in the build, so it shows nothing; the local
// replacement server serves no ad, so none is made in this app.
package com.kwad.components.ad.interstitial;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdResultData;

public class e_2 implements KsInterstitialAd {
    private final AdResultData data;
    private AdInteractionListener listener;
    private int bidEcpm;

    private e_2(AdResultData data) { this.data = data; }

    public static KsInterstitialAd f(AdResultData data) { return new e_2(data); }

    @Override public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }
    @Override public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) { }
    @Override public int getECPM() { return 0; }
    @Override public void setBidEcpm(int ecpm) { bidEcpm = ecpm; }
}

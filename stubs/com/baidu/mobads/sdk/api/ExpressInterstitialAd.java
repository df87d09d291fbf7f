package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's ExpressInterstitialAd (not served by any registry): answers as a network with nothing to show (no fill)
import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) { }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        final ExpressInterstitialListener l = listener;
        if (l != null) NoFill.post(() -> l.onNoAd(NoFill.CODE, NoFill.MESSAGE));
    }

    public void show() { }

    public void show(Activity activity) { }

    public boolean isReady() { return false; }

    public void destroy() { }

    /** No ad was loaded, so there is no price. */
    public String getECPMLevel() { return ""; }

    public void biddingSuccess(java.util.LinkedHashMap<String, Object> params, Object listener) { }

    public void biddingFail(java.util.LinkedHashMap<String, Object> params, Object listener) { }
}

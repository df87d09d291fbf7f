package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's SplashAd (not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) { this.listener = listener; }

    public void load() { noAd(); }

    public void loadAndShow(ViewGroup container) { noAd(); }

    public void show(ViewGroup container) { }

    public void destroy() { }

    /** No ad was loaded, so there is no price. */
    public String getECPMLevel() { return ""; }

    public void biddingSuccess(java.util.LinkedHashMap<String, Object> params, Object listener) { }

    public void biddingFail(java.util.LinkedHashMap<String, Object> params, Object listener) { }

    private void noAd() {
        if (listener != null) NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE));
    }
}

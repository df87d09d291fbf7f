package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (not served by any registry): a loaded interstitial
import android.app.Activity;

/** A loaded interstitial. The stand-in never loads one, so no instance is handed to the app. */
public interface KsInterstitialAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    int getECPM();

    void setBidEcpm(int ecpm);
}

package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd (not served by any registry): a loaded splash ad
import android.content.Context;
import android.view.View;

/** A loaded splash ad. The stand-in never loads one. */
public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);

    int getECPM();
}

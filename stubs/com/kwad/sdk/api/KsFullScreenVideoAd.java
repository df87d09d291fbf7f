package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd (not served by any registry): a loaded full-screen video
import android.app.Activity;

/** A loaded full-screen video. The stand-in never loads one. */
public interface KsFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    boolean isAdEnable();

    int getECPM();

    void setBidEcpm(int ecpm);
}

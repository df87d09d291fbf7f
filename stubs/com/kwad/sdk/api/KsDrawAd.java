package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsDrawAd (not served by any registry): a loaded draw ad
import android.content.Context;
import android.view.View;

/** A loaded draw (full-height video feed) ad. The stand-in never loads one. */
public interface KsDrawAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    View getDrawView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    int getECPM();
}

package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsFeedAd (not served by any registry): a loaded feed ad
import android.content.Context;
import android.view.View;

/** A loaded feed (express) ad. The stand-in never loads one. */
public interface KsFeedAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    int getECPM();
}

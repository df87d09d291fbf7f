package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsNativeAd (not served by any registry): a loaded native ad
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded native ad. The stand-in never loads one. */
public interface KsNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    String getAdDescription();

    String getAppName();

    String getAppIconUrl();

    String getActionDescription();

    List<String> getImageUrls();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    int getECPM();
}

package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's NativeResponse (not served by any registry): a loaded feed ad
import android.view.View;

import java.util.List;

/** A loaded feed ad. The stand-in never loads one, so no instance is handed to the app. */
public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdShakeViewListener {
        void onDismiss();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    boolean isNeedDownloadApp();

    View renderShakeView(int width, int height, AdShakeViewListener listener);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    String getECPMLevel();

    void biddingSuccess(java.util.LinkedHashMap<String, Object> params, Object listener);

    void biddingFail(java.util.LinkedHashMap<String, Object> params, Object listener);
}

package com.baidu.mobads.sdk.api;

// Stand-in for the Baidu ad SDK's ExpressResponse (not served by any registry): a loaded express ad
import android.view.View;

/** A loaded express ad. The stand-in never loads one, so no instance is handed to the app. */
public interface ExpressResponse {
    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    View getExpressAdView();

    void render();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    String getECPMLevel();

    void biddingSuccess(java.util.LinkedHashMap<String, Object> params, Object listener);

    void biddingFail(java.util.LinkedHashMap<String, Object> params, Object listener);
}

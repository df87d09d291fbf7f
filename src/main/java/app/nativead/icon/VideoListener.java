/*
 * Renders a "miniVideo" ad into the NativeIconAd container once its video is ready. It adds a
 * hidden white view and then the ad's media view with a 2dp margin, and records the video's size
 * as the icon size. It then reports the container through onAdLoaded and binds click tracking. If
 * the video fails to load, it falls back to the icon image when the ad has an icon URL. Finish,
 * error and pause events are ignored.
 */
package app.nativead.icon;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qapp.appunion.sdk.newapi.MediaView;

import app.ads.sdk.core.DensityUtil;
import app.ads.sdk.core.ImageLoader;
import app.ads.sdk.core.nativead.AdLoader;

public class VideoListener implements AdLoader.NativeVideoListener {
    public final NativeLoadCallback nativeLoadCallback;

    public VideoListener(NativeLoadCallback nativeLoadCallback) {
        this.nativeLoadCallback = nativeLoadCallback;
    }

    @Override
    public void onVideoLoadFailed(String message) {
        // Without an icon URL the video failure message is passed on unchanged.
        if (NativeIconAd.nativeDataOf(nativeLoadCallback.nativeIconAd).getIconUrl() != null) {
            new ImageLoader(NativeIconAd.contextOf(nativeLoadCallback.nativeIconAd)).load(NativeIconAd.nativeDataOf(nativeLoadCallback.nativeIconAd).getIconUrl(), new IconImageCallback(this));
        } else {
            nativeLoadCallback.loadListener.onAdLoadFail(message);
        }

    }

    @Override
    public void onVideoLoaded() {
        // Clears any earlier content so the white view and media view are the only children.
        NativeIconAd.containerOf(nativeLoadCallback.nativeIconAd).removeAllViews();
        // Hidden white view, made visible once playback starts
        NativeIconAd.setAdView(nativeLoadCallback.nativeIconAd, new View(NativeIconAd.contextOf(nativeLoadCallback.nativeIconAd)));
        NativeIconAd.adViewOf(nativeLoadCallback.nativeIconAd).setVisibility(View.GONE);
        NativeIconAd.adViewOf(nativeLoadCallback.nativeIconAd).setBackgroundColor(Color.WHITE);
        NativeIconAd.containerOf(nativeLoadCallback.nativeIconAd).addView(NativeIconAd.adViewOf(nativeLoadCallback.nativeIconAd));
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageViewParams.topMargin = DensityUtil.dp2px(NativeIconAd.contextOf(nativeLoadCallback.nativeIconAd), 2f);
        imageViewParams.bottomMargin = DensityUtil.dp2px(NativeIconAd.contextOf(nativeLoadCallback.nativeIconAd), 2f);
        imageViewParams.leftMargin = DensityUtil.dp2px(NativeIconAd.contextOf(nativeLoadCallback.nativeIconAd), 2f);
        imageViewParams.rightMargin = DensityUtil.dp2px(NativeIconAd.contextOf(nativeLoadCallback.nativeIconAd), 2f);
        // An Android view can have only one parent, and addView throws if the media view is still
        // attached elsewhere.
        if (NativeIconAd.nativeDataOf(nativeLoadCallback.nativeIconAd).getMediaView().getParent() != null) {
            ((ViewGroup) NativeIconAd.nativeDataOf(nativeLoadCallback.nativeIconAd).getMediaView().getParent()).removeView(NativeIconAd.nativeDataOf(nativeLoadCallback.nativeIconAd).getMediaView());
        }
        MediaView mediaView = NativeIconAd.nativeDataOf(nativeLoadCallback.nativeIconAd).getMediaView();
        NativeIconAd.setIconWidth(nativeLoadCallback.nativeIconAd, mediaView.getMiniVideoWidth());
        NativeIconAd.setIconHeight(nativeLoadCallback.nativeIconAd, mediaView.getMiniVideoHeight());
        NativeIconAd.containerOf(nativeLoadCallback.nativeIconAd).addView(mediaView, imageViewParams);
        // The tag lets code that holds only the container reach the media view.
        NativeIconAd.containerOf(nativeLoadCallback.nativeIconAd).setTag(mediaView);
        NativeIconAd.loadListenerOf(nativeLoadCallback.nativeIconAd).onAdLoaded(NativeIconAd.containerOf(nativeLoadCallback.nativeIconAd));
        NativeIconAd.callRegisterClick(nativeLoadCallback.nativeIconAd, NativeIconAd.loadListenerOf(nativeLoadCallback.nativeIconAd));
    }

    @Override
    public void onVideoPlayStart() {
        // Posting defers the work to the container's message queue instead of running it inside
        // the player callback.
        NativeIconAd.containerOf(nativeLoadCallback.nativeIconAd).post(new ShowViewRunnable(this));
    }

    @Override
    public void onVideoPlayFinish() {

    }

    @Override
    public void onVideoPlayError(String message) {

    }

    @Override
    public void onVideoPause() {

    }
}

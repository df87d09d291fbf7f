/*
 * Handles the icon download started when a mini video fails to load, showing the bitmap in the ad
 * container or reporting a load failure.
 */
package app.nativead.icon;

import android.graphics.Bitmap;

import app.ads.sdk.core.ImageLoader;

public class IconImageCallback implements ImageLoader.ImageLoadCallback {
    public final VideoListener videoListener;

    public IconImageCallback(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void onFail() {
        videoListener.nativeLoadCallback.loadListener.onAdLoadFail("Icon download failed");
    }

    @Override
    public void onLoaded(Bitmap response) {
        // A null bitmap is treated as a failed download, with the same message as onFail.
        if (response != null) {
            videoListener.nativeLoadCallback.nativeIconAd.showIcon(response, videoListener.nativeLoadCallback.loadListener);
        }else {
            videoListener.nativeLoadCallback.loadListener.onAdLoadFail("Icon download failed");
        }
    }
}

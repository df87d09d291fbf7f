/*
 * Receives a downloaded ad image and stores its height-to-width ratio on the NativeAdManager. Load
 * failures are ignored, and the ratio stays at its default.
 */
package ad.splash;

import android.graphics.Bitmap;

import app.bitmap.cache.BitmapCache;

public class ImageLoadCallback implements BitmapCache.LoadCallback {
    public final NativeAdLoadListener loadListener;

    public ImageLoadCallback(NativeAdLoadListener nativeAdLoadListener) {
        this.loadListener = nativeAdLoadListener;
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        // The zero-width check avoids dividing by zero. For example, a 1080×607 image stores about
        // 0.562. Because that is no longer 1, later loads stop fetching images for the ratio.
        if (bitmap != null && bitmap.getWidth() != 0) {
            NativeAdManager.setAspectRatio(this.loadListener.manager, ((float) bitmap.getHeight()) / ((float) bitmap.getWidth()));
        }
    }

    @Override
    public void onLoadFail(String url, String error) {
    }

}

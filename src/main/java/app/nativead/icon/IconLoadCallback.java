/*
 * Handles the icon download started directly after a non-video ad loads, reaching the ad and its
 * listener through the stored NativeLoadCallback.
 */
package app.nativead.icon;

import android.graphics.Bitmap;

import app.ads.sdk.core.ImageLoader;

public class IconLoadCallback implements ImageLoader.ImageLoadCallback {
    public final NativeLoadCallback nativeLoadCallback;

    public IconLoadCallback(NativeLoadCallback nativeLoadCallback) {
        this.nativeLoadCallback = nativeLoadCallback;
    }

    @Override
    public void onFail() {
        nativeLoadCallback.loadListener.onAdLoadFail("Icon download failed");
    }

    @Override
    public void onLoaded(Bitmap response) {
        // A null bitmap goes down the failure path, so showIcon never gets a null bitmap from
        // here.
        if (response != null) {
            nativeLoadCallback.nativeIconAd.showIcon(response, nativeLoadCallback.loadListener);
        }else {
            nativeLoadCallback.loadListener.onAdLoadFail("Icon download failed");
        }

    }
}

/*
 * Posted to the container when video playback starts, it makes the hidden white view from
 * onVideoLoaded visible, if one has been set.
 */
package app.nativead.icon;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final VideoListener videoListener;

    public ShowViewRunnable(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        if (NativeIconAd.adViewOf(videoListener.nativeLoadCallback.nativeIconAd) != null) {
            NativeIconAd.adViewOf(videoListener.nativeLoadCallback.nativeIconAd).setVisibility(View.VISIBLE);
        }
    }
}

package app.mediation.sdk.api.ads.video;

// Stand-in for the appunion ad SDK's VideoAd (its API under a renamed package; not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;

public class VideoAd {
    public interface VideoAdListener {
        void onAdLoaded();

        void onAdLoadFail(String message);
    }

    public interface VideoAdShowListener {
        void onAdClose();

        void onVideoShow();

        void onAdClicked();

        void onVideoStart();

        void onVideoPause();

        void onVideoFinished();

        void onVideoError();
    }

    public VideoAd(Context context, String code) { }

    public void setPostionName(String positionName) { }

    public void loadAd(final VideoAdListener listener) {
        if (listener != null) app.mediation.sdk.api.ads.NoFill.post(() -> listener.onAdLoadFail(app.mediation.sdk.api.ads.NoFill.MESSAGE));
    }

    /** Never loaded, so no video plays and no reward follows: the show listener hears an error. */
    public void showAd(VideoAdShowListener listener) {
        if (listener != null) listener.onVideoError();
    }
}

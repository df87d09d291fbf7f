package app.mediation.sdk.api.ads.interstitial;

// Stand-in for the appunion ad SDK's InterstitialAd (its API under a renamed package; not served by any registry): answers as a network with nothing to show (no fill)
import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onAdLoaded();

        void onAdLoadFail(String message);
    }

    public interface InterstitialAdShowListener {
        void onAdShow();

        void onAdClose();

        void onAdClicked();

        void onAdError();
    }

    public InterstitialAd(Context context, String code) { }

    public void setPostionName(String positionName) { }

    public void loadAd(final InterstitialAdListener listener) {
        if (listener != null) app.mediation.sdk.api.ads.NoFill.post(() -> listener.onAdLoadFail(app.mediation.sdk.api.ads.NoFill.MESSAGE));
    }

    /** Never loaded, so nothing is shown: the show listener hears an error. */
    public void showAd(Activity activity, InterstitialAdShowListener listener) {
        if (listener != null) listener.onAdError();
    }
}

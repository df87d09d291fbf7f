package app.mediation.sdk.api.ads.banner;

// Stand-in for the appunion ad SDK's BannerAd (its API under a renamed package; not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;
import android.view.View;

public class BannerAd {
    public interface BannerListener {
        void onBannerLoaded(View bannerView);

        void onBannerShow();

        void onBannerClose();

        void onBannerClicked();

        void onBannerLoadFail(String message);
    }

    public BannerAd(Context context, String code) { }

    public void setPostionName(String positionName) { }

    public void loadAd(final BannerListener listener) {
        if (listener != null) app.mediation.sdk.api.ads.NoFill.post(() -> listener.onBannerLoadFail(app.mediation.sdk.api.ads.NoFill.MESSAGE));
    }

    public void destroy() { }
}

package ad.box.callback;

import ad.banner.AdInfo2;

public abstract class AdStateListener extends AdHandlerBase {
    public abstract void onAdLoaded(AdInfo2 adInfo);

    public abstract void onAdExpired(AdInfo2 adInfo);

    public abstract void onAdRefreshed(AdInfo2 adInfo);

    public abstract void onAdClosed(AdInfo2 adInfo);
}

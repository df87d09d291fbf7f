package ad.box.callback;

import ad.banner.AdInfo2;

public abstract class AdDisplayListener extends AdHandlerBase {
    public abstract void onAdStart(AdInfo2 adInfo);

    public abstract void onAdStop(AdInfo2 adInfo);

    public abstract void onAdMute(AdInfo2 adInfo);

    public abstract void onAdUnmute(AdInfo2 adInfo);

    public abstract void onAdBuffer(AdInfo2 adInfo);

    public abstract void onAdRetry(AdInfo2 adInfo);

    public abstract void onAdFinish(AdInfo2 adInfo);
}

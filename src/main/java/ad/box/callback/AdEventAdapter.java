package ad.box.callback;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo2;

public abstract class AdEventAdapter extends AdHandlerBase {
    public void onAdOpened(AdInfo2 adInfo) {}

    public abstract void onAdHidden(AdInfo2 adInfo);

    public void onAdTapped(AdInfo2 adInfo) {}

    public abstract void onAdCompleted(AdInfo2 adInfo);

    public void onAdSkipped(AdInfo2 adInfo) {}

    public void onAdPaused(AdInfo2 adInfo) {}

    public void onAdResumed(AdInfo2 adInfo) {}

    public void onAdTrack(AdInfo2 adInfo, ActivityViewHost etView) {}
}

/*
 * Adapter-style listener: subclasses must implement onAdHidden and onAdCompleted, while the
 * opened, tapped, skipped, paused, resumed and track callbacks default to doing nothing.
 */
package ad.box.callback;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

public abstract class AdEventAdapter extends AdHandlerBase {
    public void onAdOpened(AdInfo adInfo) {}

    public abstract void onAdHidden(AdInfo adInfo);

    public void onAdTapped(AdInfo adInfo) {}

    public abstract void onAdCompleted(AdInfo adInfo);

    public void onAdSkipped(AdInfo adInfo) {}

    public void onAdPaused(AdInfo adInfo) {}

    public void onAdResumed(AdInfo adInfo) {}

    public void onAdTrack(AdInfo adInfo, ActivityViewHost etView) {}
}

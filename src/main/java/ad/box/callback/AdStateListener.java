/*
 * Abstract listener for ad lifecycle states: subclasses implement loaded, expired, refreshed and
 * closed callbacks.
 */
package ad.box.callback;

import ad.banner.AdInfo;

public abstract class AdStateListener extends AdHandlerBase {
    public abstract void onAdLoaded(AdInfo adInfo);

    public abstract void onAdExpired(AdInfo adInfo);

    public abstract void onAdRefreshed(AdInfo adInfo);

    public abstract void onAdClosed(AdInfo adInfo);
}

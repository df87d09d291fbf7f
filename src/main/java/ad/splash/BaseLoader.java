package ad.splash;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo2;

/**
 * Base of the GDT agents that bid: the box's hooks for a unit (queue it for loading, drop a cached ad that timed
 * out, show it in a host), each agent overriding those it handles, on top of the win/loss notices of BidNotifier.
 */
public abstract class BaseLoader extends BidNotifier {

    public void queueAd(AdInfo2 adInfo) {
    }

    public void cacheAd(AdInfo2 adInfo) {
    }

    public void showAd(AdInfo2 adInfo, ActivityViewHost host) {
    }
}

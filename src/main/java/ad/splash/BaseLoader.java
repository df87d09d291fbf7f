package ad.splash;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

/**
 * Base of the GDT agents that bid: the box's hooks for a unit (queue it for loading, drop a cached ad that timed
 * out, show it in a host), each agent overriding those it handles, on top of the win/loss notices of BidNotifier.
 */
public abstract class BaseLoader extends BidNotifier {

    public void queueAd(AdInfo adInfo) {
    }

    public void cacheAd(AdInfo adInfo) {
    }

    public void showAd(AdInfo adInfo, ActivityViewHost host) {
    }
}

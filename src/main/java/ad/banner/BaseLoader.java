package ad.banner;

/**
 * Base of a network's ad loader in the ad box: the box hands it ad units to load, cache, queue and show.
 * Each network loader answers the calls its ad type needs; the others do nothing.
 */
public abstract class BaseLoader {

    public void loadAd(AdInfo adInfo) {
    }

    public void cacheAd(AdInfo adInfo) {
    }

    public void queueAd(AdInfo adInfo) {
    }

    public void updateCache(AdInfo adInfo) {
    }

    public void requestFeedAd(AdInfo adInfo) {
    }

    public void fallbackAd(AdInfo adInfo) {
    }

    public void showAd(AdInfo adInfo) {
    }

    public void showAd(AdInfo adInfo, ActivityViewHost host) {
    }
}

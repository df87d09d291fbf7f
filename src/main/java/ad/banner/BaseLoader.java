package ad.banner;

/**
 * Base of a network's ad loader in the ad box: the box hands it ad units to load, cache, queue and show.
 * Each network loader answers the calls its ad type needs; the others do nothing.
 */
public abstract class BaseLoader {

    public void loadAd(AdInfo2 adInfo) {
    }

    public void cacheAd(AdInfo2 adInfo) {
    }

    public void queueAd(AdInfo2 adInfo) {
    }

    public void updateCache(AdInfo2 adInfo) {
    }

    public void requestFeedAd(AdInfo2 adInfo) {
    }

    public void fallbackAd(AdInfo2 adInfo) {
    }

    public void showAd(AdInfo2 adInfo) {
    }

    public void showAd(AdInfo2 adInfo, ActivityViewHost host) {
    }
}

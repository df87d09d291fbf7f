package ad.banner;

/** Told of each ad network's init state (set up or not) as the ad box learns it. */
public interface AdTracker {
    void onInitStateChanged(boolean success, String network);
}

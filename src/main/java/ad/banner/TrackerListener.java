/*
 * Declares a pair of callbacks for start and stop notifications.
 */
package ad.banner;

public interface TrackerListener {

  void onStart();

  void onStop();
}

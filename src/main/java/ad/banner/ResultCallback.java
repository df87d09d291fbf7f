/*
 * Receives a success flag and a URL when an operation finishes.
 */
package ad.banner;

public interface ResultCallback {
    void onComplete(boolean success, String url);
}

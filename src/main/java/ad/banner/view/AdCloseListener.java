/*
 * Callback contract for reacting when an ad view is closed.
 */
package ad.banner.view;

public interface AdCloseListener {
    void onClose();
}

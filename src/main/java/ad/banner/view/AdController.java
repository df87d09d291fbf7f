/*
 * Contract for showing an ad in a host, closing it, and handling clicks.
 */
package ad.banner.view;

import ad.banner.ActivityViewHost;

public interface AdController {
    void showAd(ActivityViewHost activityHost);

    void closeAd();

    void setOnCloseListener(AdCloseListener onCloseListener);

    void onClick();
}

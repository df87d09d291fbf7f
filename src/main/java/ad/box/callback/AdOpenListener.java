/*
 * Abstract listener whose subclasses report an ad shown, closed, or failed along with its view
 * host.
 */
package ad.box.callback;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

public abstract class AdOpenListener extends AdHandlerBase {
    public abstract void onAdShown(AdInfo adInfo);

    public abstract void onAdClosed(AdInfo adInfo);

    public abstract void onAdFailed(AdInfo adInfo, ActivityViewHost activityViewHost);
}

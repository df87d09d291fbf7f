/*
 * Abstract load listener: setAdParams supplies the ad type, layout type, position id and format,
 * and subclasses report readiness, errors and dismissal; requestHelper holds a request callback.
 */
package ad.box.callback;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

public abstract class AdLoadListener extends AdHandlerBase {
    public AdRequestCallback requestHelper;

    public abstract void setAdParams(String adType, String layoutType, String posId, String adFormat);

    public abstract void onAdReady();

    public abstract void onAdError(AdInfo adInfo, ActivityViewHost etView);

    public abstract void onAdDismissed(AdInfo adInfo);
}

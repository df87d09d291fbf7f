package ad.box.callback;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo2;

public abstract class AdOpenListener extends AdHandlerBase {
    public abstract void onAdShown(AdInfo2 adInfo);

    public abstract void onAdClosed(AdInfo2 adInfo);

    public abstract void onAdFailed(AdInfo2 adInfo, ActivityViewHost activityViewHost);
}

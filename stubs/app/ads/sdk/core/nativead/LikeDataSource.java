// Stand-in for the "appunion" ad SDK's "like" list source (not served by any registry): the ads shown in its "like"
// dialog. With no fill it loads nothing and its list stays empty.
package app.ads.sdk.core.nativead;

import java.util.ArrayList;
import java.util.List;

public class LikeDataSource {
    private boolean loadLike;

    public void loadAd(AdLoader loader) {
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }

    public List<NativeAdData> getLikeDataList() {
        return new ArrayList<>();
    }
}

package app.ads.sdk.core.nativead;

// Stand-in for the appunion ad SDK's LikeDataSource (its API under a renamed package; not served by any registry):
// the "guess you like" ads loaded next to a native ad; with no fill the list stays empty
import java.util.ArrayList;
import java.util.List;

public class LikeDataSource {
    private final List<NativeAdData> likeData = new ArrayList<>();
    private boolean loadLike;

    /** Loads the liked ads through [loader] (no fill: none arrive). */
    public void loadAd(AdLoader loader) {
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }

    public List<NativeAdData> getLikeDataList() {
        return likeData;
    }
}

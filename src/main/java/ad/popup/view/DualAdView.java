package ad.popup.view;

import android.content.Context;

import java.util.List;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.AdClickView;
import ads.nativead.view.NativeAd;

/**
 * The box's template for layout type 27 with two units: it is given the two units' info (a list the box parses)
 * and shows the first unit's native ad in the feed template.
 */
public class DualAdView extends NativeFeedAdView {
    public DualAdView(Context context, String adList) {
        super(context, firstAd(adList));
    }

    private static NativeAd firstAd(String adList) {
        List<AdInfo> ads = BannerManager.getPlugin().parseAdList(adList);
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            return null;
        }
        AdClickView view = BannerManager.getPlugin().resolveNativeAd(ads.get(0));
        return view instanceof NativeAd ? (NativeAd) view : null;
    }
}

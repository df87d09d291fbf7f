package ad.popup.view;

import android.content.Context;
import android.widget.LinearLayout;

import ads.nativead.view.NativeAd;

/** The box's feed template: the ad's image over its title and text, the width of its container. */
public class NativeFeedAdView extends SimpleTemplateView {
    public NativeFeedAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    protected int orientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected int mediaHeightDp() {
        return 160;
    }

    @Override
    public String getAdType() {
        return "native";
    }
}

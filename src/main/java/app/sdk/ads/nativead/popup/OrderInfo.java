package app.sdk.ads.nativead.popup;

import android.content.Context;

import ad.popup.view.NativeFeedAdView;
import ads.nativead.view.NativeAd;

/** The box's card template for layout types 6 to 8: a wide image beside the title and text. */
public class OrderInfo extends NativeFeedAdView {
    public OrderInfo(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    protected int orientation() {
        return android.widget.LinearLayout.HORIZONTAL;
    }

    @Override
    protected int mediaHeightDp() {
        return 90;
    }
}

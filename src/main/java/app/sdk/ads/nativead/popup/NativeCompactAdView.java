package app.sdk.ads.nativead.popup;

import android.content.Context;

import ad.popup.view.NativeFeedAdView;
import ads.nativead.view.NativeAd;

/** The box's compact template: the feed template with a small image beside the title and text. */
public class NativeCompactAdView extends NativeFeedAdView {
    public NativeCompactAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    protected int orientation() {
        return android.widget.LinearLayout.HORIZONTAL;
    }

    @Override
    protected int mediaHeightDp() {
        return 64;
    }
}

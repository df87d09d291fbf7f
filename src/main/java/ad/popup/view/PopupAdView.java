/*
 * A popup template on the shared simple layout: media stacked over the texts, with a 180 dp media
 * area. When asked whether it is ready, it also sizes itself to 300 dp wide, wraps its height and
 * centres itself.
 */
package ad.popup.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ads.nativead.view.NativeAd;
import app.messaging.DensityUtils;

/** The box's popup template: the ad's image over its title and text, in the middle of the screen. */
public class PopupAdView extends SimpleTemplateView {
    public PopupAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    protected int orientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected int mediaHeightDp() {
        return 180;
    }

    @Override
    public boolean isAdReady() {
        // These are FrameLayout params, so the centring gravity only takes effect under a
        // FrameLayout parent. Each readiness check replaces whatever layout params the view had
        // before.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 300),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return super.isAdReady();
    }

    @Override
    public String getAdType() {
        return "popup";
    }
}

/*
 * Registers the ad view's root and clickable views with the NativeAdData. It passes an
 * AdActionListener bound to this registrar, so the ad's click and show events reach the load
 * listener.
 */
package ad.splash;

import app.ads.sdk.core.nativead.NativeAdData;
import ads.nativead.view.AdClickView.AdViewRegister;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * View注册器
 */
public class AdViewRegistrar implements AdViewRegister {

    public final AdLoadListener loadListener;
    public final NativeAdData nativeAd;

    public AdViewRegistrar(AdLoadListener loadListener, NativeAdData nativeAd) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void registerAd(ViewGroup rootView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        // A new AdActionListener is created on each registration.
        nativeAd.registerView(rootView, clickViews, new AdActionListener(this));
    }
}

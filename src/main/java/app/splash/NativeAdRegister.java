/*
 * Hooks a loaded native ad's views into the ad SDK. When the view layer calls registerAd, the
 * content layout and the click views are registered with a NativeAdInteraction, which reports
 * clicks and impressions to the listener's AdInfo.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import ads.nativead.view.AdClickView;

public class NativeAdRegister implements AdClickView.AdViewRegister {
    public final NativeLoadListener listener;
    public final TTNativeAd ad;

    public NativeAdRegister(NativeLoadListener listener, TTNativeAd ad) {

        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void registerAd(ViewGroup contentLayout,List<View> clickViews, FrameLayout.LayoutParams params) {
        ad.registerViewForInteraction(contentLayout, clickViews, clickViews,new NativeAdInteraction(this));
    }

}

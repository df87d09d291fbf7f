/*
 * Registers ads with their views for two paths, chosen by constructor. The unified native path
 * holds loadListener, adData and nativeAd. The express path holds adLoadListener and view. Each
 * constructor sets the other path's fields to null, so each registerAd overload reads only its own
 * set. The native overload sends a win notification for bidding ads and installs an
 * AdInteractionListener. It then builds the ad container now, or retries once after 200 ms if the
 * main view is not yet attached. The express overload reports a win and drops the cached view from
 * the fragment's map. It then waits for layout through a ViewLayoutListener.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lib.text.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;
import com.qq.e.ads.nativ.NativeExpressADView;
import ads.nativead.view.AdClickView;

import app.crypto.text.StringDecryptKt;
import ads.nativead.view.AdClickView.AdContainerCallback;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.util.LogUtil;

public class AdRegisterCallback implements AdContainerCallback, AdClickView.AdViewRegister {
    public final NativeAdLoadListener loadListener;

    public final NativeUnifiedADData adData;
    public final NativeAd nativeAd;

    public AdRegisterCallback(NativeAdLoadListener loadListener, NativeUnifiedADData nativeUnifiedADData, NativeAd nativeAd) {

        this.loadListener = loadListener;
        this.adData = nativeUnifiedADData;
        this.nativeAd = nativeAd;
        // The express-path fields are final, so they must be assigned here even though this path
        // never reads them.
        this.adLoadListener = null;
        this.view = null;

    }

    @Override
    public void registerAd(AdViewBinder adViewBinder, final List<View> clickViews, FrameLayout.LayoutParams params) {
        View v = adViewBinder.getMainView();
        LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 200), StringDecryptKt.decryptString(new byte[]{}, 88));
        // Non-bidding ads send no win notification. Bidding ads report their own eCPM as the
        // winning price.
        if (loadListener.adInfo.isBidding()) {
            this.adData.sendWinNotification(this.adData.getECPM());
        }

        // The listener is installed before the container is built, so it shares the click-view
        // list that setupAdContainer refills.
        this.adData.setNativeAdEventListener(new AdInteractionListener(this, clickViews));
        // A view without a parent is not attached yet. AdViewRetryTask checks again once after 200
        // ms and does not reschedule itself.
        if ((ViewGroup) v.getParent() == null) {
            v.postDelayed(new AdViewRetryTask(this, v, clickViews), 200L);
        } else {
            // The main view is treated as a ViewGroup because setupAdContainer moves all of its
            // children into a new container.
            NativeAdManager.callSetupAdContainer(this.loadListener.manager, (ViewGroup) v, clickViews, this.adData, this.loadListener.adInfo, this.nativeAd);
        }
    }

    // from AdRegisterCallback.2.java: registers the GDT express-ad view

    public final AdLoadListener adLoadListener;
    public final NativeExpressADView view;

    public AdRegisterCallback(AdLoadListener adLoadListener, NativeExpressADView view) {
        this.adLoadListener = adLoadListener;
        this.view = view;
        this.loadListener = null;
        this.adData = null;
        this.nativeAd = null;
    }


    @Override
    public void registerAd(ViewGroup view, List<View> list, FrameLayout.LayoutParams layoutParams) {
        if (view != null) {
            // The winning price is the eCPM of the express view cached under this ad id in the
            // fragment's map.
            this.view.sendWinNotification(((NativeExpressADView) BaseDialogFragment.getAdViews(adLoadListener.fragment).get(adLoadListener.info.getAdId())).getECPM());
            // The cached view is removed once its win has been reported.
            BaseDialogFragment.getAdViews(adLoadListener.fragment).remove(adLoadListener.info.getAdId());
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, view));
        }
    }
}

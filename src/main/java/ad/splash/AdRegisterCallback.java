package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lib.text.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import app.crypto.text.StringDecryptKt;
import ads.nativead.view.AdClickView.AdContainerCallback;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.sdk.core.base.util.Logger;

public class AdRegisterCallback implements AdContainerCallback {
    public final NativeAdLoadListener loadListener;

    public final NativeUnifiedADData adData;
    public final NativeAd nativeAd;

    public AdRegisterCallback(NativeAdLoadListener loadListener, NativeUnifiedADData nativeUnifiedADData, NativeAd nativeAd) {

        this.loadListener = loadListener;
        this.adData = nativeUnifiedADData;
        this.nativeAd = nativeAd;

    }

    @Override
    public void registerAd(AdViewBinder adViewBinder, final List<View> clickViews, FrameLayout.LayoutParams params) {
        View v = adViewBinder.getMainView();
        Logger.logDebug(StringDecoder.decryptString(new byte[]{}, 200), StringDecryptKt.decryptString(new byte[]{}, 88));
        if (loadListener.adInfo.isBidding()) {
            this.adData.sendWinNotification(this.adData.getECPM());
        }

        this.adData.setNativeAdEventListener(new AdInteractionListener(this, clickViews));
        if ((ViewGroup) v.getParent() == null) {
            v.postDelayed(new AdViewRetryTask(this, v, clickViews), 200L);
        } else {
            NativeAdManager.callSetupAdContainer(this.loadListener.manager, (ViewGroup) v, clickViews, this.adData, this.loadListener.adInfo, this.nativeAd);
        }
    }

}

/*
 * Handles the outcome of a bidding round for one loaded unified native ad. On a loss it sends the
 * ad a loss notification, priced by passing the ad's own eCPM through AdLoader.randomAround, and
 * removes the ad from the manager's cache by ad id. On a win it gives the prepared NativeAd to the
 * AdInfo so it can be shown.
 */
package ad.splash;

import com.lib.text.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.crypto.text.StringDecryptKt;
import ad.banner.AdInfo.BidCallback;
import ads.nativead.view.NativeAd;
import ad.box.util.AdLoader;
import app.util.LogUtil;

public class AdBidCallback implements BidCallback {

    public final NativeAdLoadListener loadListener;
    public final NativeAd nativeAd;
    public final NativeUnifiedADData data;

    public AdBidCallback(NativeAdLoadListener nativeAdLoadListener, NativeAd nativeAd, NativeUnifiedADData nativeUnifiedADData) {
        this.loadListener = nativeAdLoadListener;
        this.nativeAd = nativeAd;
        this.data = nativeUnifiedADData;
    }

    @Override
    public void onFail() {
        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 35), StringDecoder.decryptString(new byte[]{}, 108));
        int tempInt = AdLoader.randomAround(this.data.getECPM());
        this.data.sendLossNotification(tempInt, 1, StringDecryptKt.decryptString(new byte[]{}, 153));
        // Once the ad is removed from the shared cache, a later NativeAdManager.removeAd finds
        // nothing and sends no second loss notification. A later pauseVideo also does nothing for
        // this ad.
        NativeAdManager.getAdCache(this.loadListener.manager).remove(this.loadListener.adInfo.getAdId());
    }

    @Override
    public void onWin() {
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 95), StringDecoder.decryptString(new byte[]{}, 166));
        this.loadListener.adInfo.setNativeAd(this.nativeAd);
    }

}

/*
 * Bid-result callback for one express ad view. A win shows the native ad held by the
 * AdLoadListener through its AdInfo; a failure reports the loss back on the view itself.
 */
package ad.splash;

import com.guard.text.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.util.LogUtil;
import ad.banner.AdInfo;
import ad.box.util.AdLoader;
import app.crypto.text.StringDecryptKt;

public class AdWinFailListener implements AdInfo.BidCallback {
    public final AdLoadListener adLoadListener;
    public final NativeExpressADView view;

    public AdWinFailListener(AdLoadListener adLoadListener, NativeExpressADView view) {
        this.adLoadListener = adLoadListener;
        this.view = view;
    }

    @Override
    public void onFail() {
        LogUtil.logDebugTrace(StringDecoder.decode(new byte[0], 139), StringDecoder.decode(new byte[0], 67));
        // The reported price is AdLoader.randomAround applied to the view's own eCPM, passed with
        // reason code 1.
        view.sendLossNotification(AdLoader.randomAround(view.getECPM()), 1, StringDecoder.decode(new byte[0], 197));
    }

    @Override
    public void onWin() {
        LogUtil.logDebugTrace(StringDecryptKt.decrypt(new byte[0], 179), StringDecoder.decode(new byte[0], 106));
        // Uses both the AdInfo and the NativeAd of the AdLoadListener that created this callback.
        adLoadListener.info.showAd(adLoadListener.nativeAd);
    }
}

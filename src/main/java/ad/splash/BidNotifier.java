/*
 * Reports the outcome of an ad auction back to a loaded ad. Each public method looks up the ad
 * stored in the caller's SparseArray under the AdInfo's id and logs the slot code with the ad's
 * simple and full class names. Only when the AdInfo is marked as bidding does it pick the ad type
 * by the ad's simple class name and call that type's loss or win notification. Nothing is kept
 * between calls, and the SparseArray is only read, so the ad must be stored under adInfo.getId()
 * before either method runs.
 */
package ad.splash;

import android.util.SparseArray;

import ad.box.util.AdLoader;
import ad.banner.AdInfo;
import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;
import com.text.decode.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

public class BidNotifier {

    // Sends a bidding loss notification to the ad stored for the given slot.
    public void reportLoss(SparseArray splashAds, AdInfo adInfo) {
        // A null AdInfo makes the call a no-op with no logging, while a missing ad is still logged
        // with null in place of the class names.
        if (adInfo != null) {
            // SparseArray.get returns null when nothing is stored under the id, and every later
            // use of the ad is guarded by that check.
            Object ad = splashAds.get(adInfo.getId());
            String str = adInfo.getSlotCode() + StringDecoder.decode(new byte[]{}, 198) + (ad != null ? ad.getClass().getSimpleName() : null);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 103), str);
            str = adInfo.getSlotCode() + StringDecryptKt.decrypt(new byte[]{}, 150) + (ad != null ? ad.getClass().getName() : null);
            LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 209), str);

            // Slots not marked as bidding stop after the logging, so no notification is sent for
            // them.
            if (adInfo.isBidding()) {
                if (ad != null) {
                    // The branches dispatch on the runtime simple name rather than instanceof, and
                    // each one casts to a single SDK class, so the compared name must be that
                    // class's simple name for the cast to succeed.
                    String simpleName = ad.getClass().getSimpleName();
                    if (simpleName.equals(StringDecoder.decode(new byte[]{}, 167))) {
                        // The price sent is derived from the ad's own eCPM through
                        // AdLoader.randomAround rather than read from the AdInfo, and the fixed 1
                        // and the string are passed as the call's remaining arguments.
                        LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 148));
                        ((SplashAD) ad).sendLossNotification(AdLoader.randomAround(((SplashAD) ad).getECPM()), 1, StringDecryptKt.decrypt(new byte[]{}, 12));
                    } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 45))) {
                        // The interstitial branch follows the same pattern: it logs first, then
                        // sends a randomized price derived from the ad's own eCPM.
                        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 124), StringDecryptKt.decrypt(new byte[]{}, 190));
                        ((UnifiedInterstitialAD) ad).sendLossNotification(AdLoader.randomAround(((UnifiedInterstitialAD) ad).getECPM()), 1, StringDecoder.decode(new byte[]{}, 45));
                    } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 37))) {
                        ((UnifiedBannerView) ad).sendLossNotification(AdLoader.randomAround(((UnifiedBannerView) ad).getECPM()), 1, StringDecryptKt.decrypt(new byte[]{}, 44));
                        // In this branch the log line comes after the notification, so it is
                        // skipped if sendLossNotification throws.
                        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 186));
                    } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 224))) {
                        ((NativeExpressADView) ad).sendLossNotification(AdLoader.randomAround(((NativeExpressADView) ad).getECPM()), 1, StringDecryptKt.decrypt(new byte[]{}, 10));
                        // The native express view also logs only after its loss notification has
                        // been sent.
                        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 174));
                    } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 117))) {
                        // The reward video branch logs before notifying, the same order as the
                        // splash and interstitial branches.
                        LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 115));
                        ((RewardVideoAD) ad).sendLossNotification(AdLoader.randomAround(((RewardVideoAD) ad).getECPM()), 1, StringDecryptKt.decrypt(new byte[]{}, 196));
                    } else {
                        // Any other ad class is only logged by its simple name and gets no loss
                        // notification.
                        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 157) + ad.getClass().getSimpleName());
                    }
                }
            }
        }
    }

    // Sends a bidding win notification to the ad stored for the given slot.
    public void reportWin(SparseArray splashAds, AdInfo adInfo) {
        // As with loss reporting, a null AdInfo returns without logging and a missing ad is logged
        // as null.
        if (adInfo != null) {
            Object ad = splashAds.get(adInfo.getId());
            String str = adInfo.getSlotCode() + StringDecoder.decode(new byte[]{}, 133) + (ad != null ? ad.getClass().getSimpleName() : null);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 51), str);
            str = adInfo.getSlotCode() + StringDecoder.decode(new byte[]{}, 27) + (ad != null ? ad.getClass().getName() : null);
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 215), str);

            // Only bidding slots with a stored ad reach the notification branches.
            if (adInfo.isBidding()) {
                if (ad != null) {
                    String simpleName = ad.getClass().getSimpleName();
                    // Win notifications pass the ad's eCPM unchanged, whereas the loss path passes
                    // a value from AdLoader.randomAround.
                    if (simpleName.equals(StringDecoder.decode(new byte[]{}, 105))) {
                        ((SplashAD) ad).sendWinNotification(((SplashAD) ad).getECPM());
                    } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 112))) {
                        ((UnifiedInterstitialAD) ad).sendWinNotification(((UnifiedInterstitialAD) ad).getECPM());
                    } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 233))) {
                        ((UnifiedBannerView) ad).sendWinNotification(((UnifiedBannerView) ad).getECPM());
                    } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 199))) {
                        ((NativeExpressADView) ad).sendWinNotification(((NativeExpressADView) ad).getECPM());
                    } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 190))) {
                        ((RewardVideoAD) ad).sendWinNotification(((RewardVideoAD) ad).getECPM());
                    } else {
                        // Unrecognized ad classes are logged by simple name and receive no win
                        // notification.
                        LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{}, 91), StringDecryptKt.decrypt(new byte[]{}, 211) + ad.getClass().getSimpleName());
                    }
                }
            }
        }
    }

}

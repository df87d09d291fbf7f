/*
 * Builds a one-ad draw-feed express request sized to the screen and hands the result to a new
 * ExpressLoadListener, which takes over rendering and reporting. The loader keeps no state of its
 * own. The AdInfo supplies the slot code and receives every later callback. release tears that
 * AdInfo down once the caller is done with it.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quaneto.HeadlineAdapter;
import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import ad.banner.AdInfo;
import ad.banner.BannerManager;

public class ExpressFeedLoader {
   public ExpressFeedLoader() {
   }

   /**
    * Teardown is left entirely to AdInfo.destroy, since the loader holds no reference that needs
    * clearing.
    */
   public void release(AdInfo adInfo) {
      adInfo.destroy();
   }

   // Requests a single draw-feed express ad sized to the current screen.
   public void loadExpressAd(AdInfo adInfo) {
      // Width comes from the application context, while height comes from whichever activity
      // AdSdkController reports as current, so the two can come from different contexts.
      float width = DisplayUtils.getDensityWidth(BannerManager.getPlugin().getApplication());
      float height = DisplayUtils.getUsableDpHeight(AdSdkController.getInstance().getCurrentActivity());
      String tag = HeadlineAdapter.TAG;
      StringBuilder message = new StringBuilder();
      byte[] firstPart = new byte[]{};
      // The debug line joins the decrypted labels with the computed width and height in dp.
      message.append(StringDecryptKt.decryptString(firstPart, 251));
      message.append(width);
      byte[] secondPart = new byte[]{};
      message.append(StringDecryptKt.decryptString(secondPart, 103));
      message.append(height);
      LogUtil.logDebug(tag, message.toString());
      // The request asks for exactly one ad with the PRELOAD load type, and the accepted size is
      // the screen size measured above.
      AdSlot slot = (new AdSlot.Builder()).setCodeId(adInfo.getSlotCode()).setExpressViewAcceptedSize(width, height).setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD).build();
      // A fresh listener per call binds the SDK result to this particular AdInfo.
      TTAdSdk.getAdManager().createAdNative(BannerManager.getPlugin().getApplication()).loadExpressDrawFeedAd(slot, new ExpressLoadListener(this, adInfo));
   }
}

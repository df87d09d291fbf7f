/*
 * Handles the SDK's load result for the request made by ExpressFeedLoader. An error is logged and
 * passed to AdInfo.onLoadFailed with the code as text. A non-empty list marks AdInfo loaded, wraps
 * it in a NativeAd and copies an optional media extra. It then attaches video and interaction
 * listeners and calls render, whose outcome arrives at ExpressInteractionListener. That class
 * reads adInfo directly, so this field is shared state.
 */
package app.splash;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.HeadlineAdapter;
import com.lib.codec.StringDecoder;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.NativeAd;

import java.util.List;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener{
   public final AdInfo adInfo;

   public ExpressLoadListener(ExpressFeedLoader loader, AdInfo adInfo) {
      this.adInfo = adInfo;
   }

   public void onError(int code, String message) {
      String tag = HeadlineAdapter.TAG;
      StringBuilder logMessage = new StringBuilder();
      byte[] prefix = new byte[]{};
      logMessage.append(StringDecryptKt.decryptString(prefix, 143));
      logMessage.append(message);
      LogUtil.logDebugTrace(tag, logMessage.toString());
      AdInfo info = this.adInfo;
      StringBuilder codeText = new StringBuilder();
      // Prefixing an empty string turns the int code into text for onLoadFailed; for example, code
      // 40001 becomes "40001".
      codeText.append("");
      codeText.append(code);
      info.onLoadFailed(codeText.toString(), message);
   }

   public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
      // A null or empty list skips to the else branch, which only logs.
      if (ads != null && !ads.isEmpty()) {
         byte[] encoded = new byte[]{};
         LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecryptKt.decryptString(encoded, 184));
         // The ad is marked loaded before rendering, so it counts as loaded even if the render
         // later fails.
         this.adInfo.markLoaded();
         NativeAd nativeAd = new NativeAd(BannerManager.getPlugin().getApplication(), this.adInfo);
         encoded = new byte[]{};
         nativeAd.setRenderType(StringDecryptKt.decryptString(encoded, 244));
         // Only the first ad is used, which matches the request's ad count of one.
         TTNativeExpressAd expressAd = ads.get(0);
         // Forward the media extra value to the ad info when the SDK supplies one
         if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String)expressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 82)))) {
            AdInfo info = this.adInfo;
            String extraValue = (String)expressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 60));
            byte[] keyData = new byte[]{};
            info.putExtra(StringDecoder.decode(keyData, 191), extraValue);
         }

         // Of the video callbacks, only onClickRetry logs anything; every other video event is
         // ignored.
         expressAd.setVideoAdListener(
            new TTNativeExpressAd.ExpressVideoAdListener() {
               @Override
               public void onClickRetry() {
                  Log.d(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 63));
               }

               @Override
               public void onProgressUpdate(long current, long duration) {

               }

               @Override
               public void onVideoAdComplete() {

               }

               @Override
               public void onVideoAdContinuePlay() {

               }

               @Override
               public void onVideoAdPaused() {

               }

               @Override
               public void onVideoAdStartPlay() {

               }

               @Override
               public void onVideoError(int errorCode, int extraCode) {

               }

               @Override
               public void onVideoLoad() {

               }
            }
         );
         expressAd.setCanInterruptVideoPlay(true);
         // The interaction listener is attached before render so that the render and show
         // callbacks reach ExpressInteractionListener.
         expressAd.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAd, expressAd));
         expressAd.render();
      } else {
         // No onLoadFailed call is made here, so AdInfo gets no completion signal when the SDK
         // returns no ads.
         LogUtil.logDebugTrace(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 213));
      }

   }
}

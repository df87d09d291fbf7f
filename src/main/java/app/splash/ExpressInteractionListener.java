/*
 * Receives the SDK's interaction callbacks for one express ad and forwards them to the AdInfo held
 * by the owning ExpressLoadListener. Clicks map to onClick and impressions to markShown. A
 * successful render stores the rendered size in the NativeAd's extras, installs the SDK view as
 * the media view and copies an optional media extra onto AdInfo. Only then does it call showAd, so
 * the ad is shown only after a successful render.
 */
package app.splash;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaneto.HeadlineAdapter;
import com.lib.codec.StringDecoder;
import app.crypto.text.StringDecryptKt;
import ad.banner.AdInfo;
import ads.nativead.view.AdClickView;
import ads.nativead.view.NativeAd;

import java.util.HashMap;
import java.util.List;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
   public final ExpressLoadListener loadListener;
   public final NativeAd nativeAd;
   public final TTNativeExpressAd expressAd;

   public ExpressInteractionListener(ExpressLoadListener loadListener, NativeAd nativeAd, TTNativeExpressAd expressAd) {
      this.loadListener = loadListener;
      this.nativeAd = nativeAd;
      this.expressAd = expressAd;
   }

   public void onAdClicked(View view, int type) {
      this.loadListener.adInfo.onClick();
   }

   public void onAdShow(View view, int type) {
      this.loadListener.adInfo.markShown();
   }

   /**
    * A render failure is not forwarded, so AdInfo receives neither a show nor a failure through
    * this path.
    */
   public void onRenderFail(View view, String message, int code) {
   }

   public void onRenderSuccess(View view, float width, float height) {
      Log.d(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 99) + width + StringDecryptKt.decryptString(new byte[]{}, 240) + height);
      // Record the rendered size in the ad's extras
      java.util.Map<String, String> extras = this.nativeAd.getInfo().getExtras();
      // Sizes are stored as strings because the extras map is String to String; for example, a
      // width of 360.0 is stored as "360.0".
      String sizeValue = String.valueOf(width);
      extras.put(StringDecryptKt.decryptString(new byte[]{}, 13), sizeValue);
      sizeValue = String.valueOf(height);
      extras.put(StringDecryptKt.decryptString(new byte[]{}, 135), sizeValue);
      // The rendered SDK view itself becomes the NativeAd's media view rather than views built
      // from ad assets.
      this.nativeAd.setMediaView(view);
      // The registration hook does nothing, so NativeAd attaches no extra click handling of its
      // own.
      this.nativeAd.setRegisterListener(new AdClickView.AdViewRegister() {
         @Override
         public void registerAd(ViewGroup group, List<View> views, FrameLayout.LayoutParams params) {

         }
      });

      // The null checks on the ad and its extra map let the SDK omit media extras without failing.
      // Nothing is copied when the entry is missing or empty.
      if (this.expressAd != null && this.expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String)this.expressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 1)))) {
         AdInfo info = this.loadListener.adInfo;
         String extraValue = (String)this.expressAd.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 14));
         byte[] keyData = new byte[]{};
         info.putExtra(StringDecryptKt.decryptString(keyData, 77), extraValue);
      }
      // showAd runs last so that the size extras, media view and AdInfo extra are all in place
      // before display.
      this.loadListener.adInfo.showAd(this.nativeAd);
   }
}

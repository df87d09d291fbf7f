/*
 * Receives the result of a native ad request from NativeAdLoader.loadNativeAd and turns the first
 * ad into a bottom banner. The ad's fields are copied into a NativeAd model, which gets a
 * NativeAdRegister for click tracking. Only while the loader is active, the model is rendered into
 * a 50 dp tall container, wired to the ad's dislike dialog through AdDislikeCallback, and handed
 * to the host or added to the current Activity. The frame is stored in the loader's layouts so
 * that removeAd can tear it down later.
 */
package app.splash;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quaneto.HeadlineAdapter;
import com.l.y.StringDecoder;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.NativeAd;
import ads.nativead.view.NativeAdContainer2;
import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.messaging.DensityUtils;
import app.util.LogUtil;

import java.util.List;

public class NativeLoadListener implements TTAdNative.NativeAdListener {

    public final AdInfo adInfo;
    public final NativeAdLoader loader;
    /**
     * May be null; the banner then goes straight into the current Activity's content view.
     */
    public final ActivityViewHost host;

    public NativeLoadListener(NativeAdLoader loader, AdInfo adInfo, ActivityViewHost host) {

        this.loader = loader;
        this.adInfo = adInfo;
        this.host = host;
    }



    /**
     * 请求广告失败回调
     */
    @Override
    public void onError(int i, String s) {
        // The SDK error code is passed on as text, and the error is reported before it is logged.
        adInfo.notifyError(String.valueOf(i), s);
        LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 138) + i + StringDecryptKt.decryptString(new byte[]{}, 94) + s);
    }

    /**
     * 请求广告成功回调
     */
    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // Marked loaded on every success callback, even when the list turns out empty or the ad
        // has no usable image.
        adInfo.markLoaded();
        // Only the first ad is used.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adInfo.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 213));
            LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 194));
            return;
        }
        TTNativeAd ad = list.get(0);
        // The optional media extra is copied into the AdInfo only when it is non-empty.
        if (ad != null&&ad.getMediaExtraInfo()!=null) {
            if(!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 244)))) {
                adInfo.putExtra(StringDecoder.decode(new byte[]{}, 107), (String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 56)));
                LogUtil.logDebugTrace(HeadlineAdapter.TAG,StringDecryptKt.decryptString(new byte[]{}, 144)+(String) ad.getMediaExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 177)));
            }
        }
        NativeAd nativeAd = new NativeAd(BannerManager.getPlugin().getApplication(),adInfo);
        nativeAd.setData(ad);
        nativeAd.setLogoBitmap(ad.getAdLogo());
        nativeAd.setTitle(ad.getTitle());
        nativeAd.setDesc(ad.getDescription());
        nativeAd.setButtonText(ad.getButtonText());
        // The icon URL falls back from the ad icon to the first image. With neither, the load is
        // reported as an error and no view is built.
        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
            nativeAd.setIconUrl(ad.getIcon().getImageUrl());
        } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
            nativeAd.setIconUrl(ad.getImageList().get(0).getImageUrl());
        } else {
            adInfo.notifyError("", StringDecoder.decode(new byte[]{}, 104));
            LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 107));
            return;
        }
        nativeAd.setRegisterListener(new NativeAdRegister(this,ad));


        // Skipped after removeAd cleared active, so a response arriving then builds no view; the
        // AdInfo stays loaded but is never marked shown.
        if (NativeAdLoader.isActive(loader)) {
            final TTAdDislike dislikeDialog;
            NativeAdContainer2 containerView = new NativeAdContainer2(BannerManager.getPlugin().getApplication());
            containerView.renderView(nativeAd,false,false);
            // The dislike dialog is tied to the current Activity. The close button opens this
            // dialog instead of closing directly, and choosing an option in it removes the ad
            // through AdDislikeCallback.
            dislikeDialog = ad.getDislikeDialog(AdSdkController.getInstance().getCurrentActivity());
            dislikeDialog.setDislikeInteractionCallback(new AdDislikeCallback(this));
            containerView.setClickCloseListener(new NativeAdContainer2.CloseClickListener() {
                @Override
                public void onClose() {
                    dislikeDialog.showDislikeDialog();
                }
            });

            FrameLayout layout = new FrameLayout(BannerManager.getPlugin().getApplication());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(BannerManager.getPlugin().getApplication(),50.0F));
            // The container sits at the bottom centre of a full-width frame that is 50 dp tall.
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layout.addView(containerView,params);
            // With a host, the frame is handed over through a view event; without one, it is added
            // directly to the current Activity using the 50 dp params.
            if (host != null) {
                host.onViewEvent(layout,StringDecryptKt.decryptString(new byte[] {}, 228));
            } else {
                FrameLayout.LayoutParams fparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                AdSdkController.getInstance().getCurrentActivity().addContentView(layout,
                        params);
                LogUtil.logDebugMessage(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 6));
            }

            // Recorded by AdInfo id so that NativeAdLoader.removeAd can empty and clean this
            // frame.
            NativeAdLoader.getLayouts(loader).put(adInfo.getId(), layout);

            // Marked shown once the frame has been attached or handed to the host.
            adInfo.markShown();
        }

    }
}

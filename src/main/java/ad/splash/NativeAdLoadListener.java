/*
 * Turns the result of a unified native ad request into a NativeAd on the request's AdInfo. The
 * first returned ad is cached in the manager by ad id and reported through ReportQueue. It is then
 * copied into a NativeAd with title, text, button label, logo, icon and images chosen by its
 * pattern type. Unsupported types, or types missing their images, end in AdInfo.onLoadFailed. A
 * non-bidding ad is handed to the AdInfo at once. A bidding ad reports its eCPM and waits for
 * AdBidCallback.
 */
package ad.splash;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.lib.text.StringDecoder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.ads.nativeview.NativeAdViews;
import app.ads.nativeview.res.ResourceIds;
import app.crypto.text.StringDecryptKt;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.NativeAd;
import app.bitmap.cache.BitmapCache;
import app.util.BitmapUtils;
import app.util.LogUtil;
import app.telemetry.report.AdSdkController;

public class NativeAdLoadListener implements NativeADUnifiedListener {

    public final NativeAdManager manager;
    public final AdInfo adInfo;

    public NativeAdLoadListener(NativeAdManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onADLoaded(final List<NativeUnifiedADData> adList) {
        // The load is recorded on the AdInfo before any checks, so it is marked even when the
        // result is rejected below.
        this.adInfo.markLoaded();

        String logMsg = adInfo.getAdStyle() + StringDecoder.decryptString(new byte[]{}, 170);
        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 245), logMsg);
        // Only the first ad is used; NativeAdManager.loadNativeAd asks for one. An empty list or a
        // null first element falls to the failure path at the end.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
            NativeUnifiedADData nativeUnifiedADData = adList.get(0);
            // The extra is copied only when the ad's extra info holds a non-empty value under the
            // checked key.
            if (nativeUnifiedADData != null && nativeUnifiedADData.getExtraInfo() != null && !TextUtils.isEmpty((String) nativeUnifiedADData.getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 68)))) {
                adInfo.putExtra(StringDecoder.decryptString(new byte[]{}, 219), (String) nativeUnifiedADData.getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 156)));
            }
            if (nativeUnifiedADData != null) {
                String apkUrl = nativeUnifiedADData.getApkInfoUrl();
                logMsg = StringDecoder.decryptString(new byte[]{}, 108) + apkUrl;
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 23), logMsg);
                // The reported price is the ad's own eCPM for bidding slots and the AdInfo's
                // configured price otherwise, both as strings.
                ReportQueue.recordReport(adInfo, apkUrl, adInfo.isBidding() ? nativeUnifiedADData.getECPM() + "" : adInfo.getPrice() + "");
            }

            // The cache entry, keyed by ad id, is what AdBidCallback, removeAd, pauseVideo and
            // setupAdContainer later read or remove.
            NativeAdManager.getAdCache(this.manager).put(this.adInfo.getAdId(), nativeUnifiedADData);
            final NativeAd mNativeAd = new NativeAd(BannerManager.getPlugin().getApplication(), this.adInfo);
            mNativeAd.setData(nativeUnifiedADData);
            mNativeAd.setTitle(nativeUnifiedADData.getTitle());
            mNativeAd.setDesc(nativeUnifiedADData.getDesc());
            mNativeAd.setButtonText(nativeUnifiedADData.isAppAd() ? StringDecryptKt.decryptString(new byte[]{}, 172) : StringDecoder.decryptString(new byte[]{}, 245));
            // setBitmapAlpha with 1 sets alpha to 1*255/100 = 2 of 255, so the logo bitmap is
            // almost fully transparent.
            mNativeAd.setLogoBitmap(NativeAdManager.setBitmapAlpha(BitmapUtils.decodeResource(AdSdkController.getInstance().getContext().getResources(), ResourceIds.adLogo), 1));
            NativeAdViews.reportPictureSize(mNativeAd, nativeUnifiedADData);
            // The icon falls back from icon URL, to image URL, to the first entry of the image
            // list. If all are missing, no icon is set.
            String path = nativeUnifiedADData.getIconUrl();
            if (path == null) {
                path = nativeUnifiedADData.getImgUrl();
            }
            if (path == null) {
                if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0) {
                    path = nativeUnifiedADData.getImgList().get(0);
                } else {
                    path = null;
                }
            }
            if (path != null) {
                mNativeAd.setIconUrl(path);
            }

            // The main image skips the icon URL: it is the image URL, else the first image-list
            // entry.
            int patternType = nativeUnifiedADData.getAdPatternType();
            String imgPath = nativeUnifiedADData.getImgUrl();
            if (imgPath == null) {
                if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0) {
                    imgPath = nativeUnifiedADData.getImgList().get(0);
                } else {
                    imgPath = null;
                }
            }
            // The ratio is fetched only while it still has the default value 1. After
            // ImageLoadCallback stores a real ratio, later ads skip this download.
            if (imgPath != null && NativeAdManager.getAspectRatio(this.manager) == 1f) {
                BitmapCache.getShared().load(BannerManager.getPlugin().getApplication(), imgPath, new ImageLoadCallback(this));
            }

            // Type 2 needs a cover image and builds a media container. Type 3 needs a non-empty
            // image list. Types 1 and 4 need a single image. Any other type fails.
            switch (patternType) {
                case 2:
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 121), StringDecryptKt.decryptString(new byte[]{}, 90));
                    if (imgPath != null) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(imgPath);
                        mNativeAd.addImages(images);
                        mNativeAd.setRenderType(StringDecryptKt.decryptString(new byte[]{}, 67));
                        // Video is paused here and started in setupAdContainer after binding. The
                        // MediaView fills its container, because -1 is MATCH_PARENT.
                        nativeUnifiedADData.pauseVideo();
                        final NativeAdContainer mainView = new NativeAdContainer(BannerManager.getPlugin().getApplication());
                        MediaView mediaView = new MediaView(BannerManager.getPlugin().getApplication());
                        mainView.addView(mediaView, new FrameLayout.LayoutParams(-1, -1));
                        mNativeAd.setMediaView(mainView);
                        break;
                    } else {
                        this.adInfo.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 8));
                        return;
                    }
                case 3:
                    LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 183), StringDecryptKt.decryptString(new byte[]{}, 152));
                    if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0) {
                        mNativeAd.addImages(nativeUnifiedADData.getImgList());
                        mNativeAd.setRenderType(StringDecryptKt.decryptString(new byte[]{}, 97));
                        break;
                    } else {
                        this.adInfo.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 24));
                        return;
                    }
                case 1:
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 198), StringDecoder.decryptString(new byte[]{}, 223));
                    // falls through to the single image handling
                case 4:
                    // Type 1 reaches this case by falling through, so both types share the
                    // single-image check.
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 238), StringDecoder.decryptString(new byte[]{}, 216));
                    if (imgPath == null) {
                        this.adInfo.onLoadFailed("", StringDecryptKt.decryptString(new byte[]{}, 143));
                        return;
                    } else {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(imgPath);
                        mNativeAd.addImages(images);
                        mNativeAd.setRenderType(StringDecryptKt.decryptString(new byte[]{}, 115));
                        break;
                    }
                default:
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 3), StringDecryptKt.decryptString(new byte[]{}, 54));
                    this.adInfo.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 92));
                    return;
            }
            // The steps from here run only for types that passed the checks above, because every
            // failing case returns early.
            NativeAdViews.showExtraInfoAd(mNativeAd, nativeUnifiedADData);
            mNativeAd.setRegisterViewListener(new AdRegisterCallback(this, nativeUnifiedADData, mNativeAd));
            // Closing the AdInfo destroys the loaded ad data.
            this.adInfo.setCloseCallback(new AdInfo.CloseCallback() {
                public void nativeClose() {
                    nativeUnifiedADData.destroy();
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 113));
                }
            });
            // A bidding ad is not given to the AdInfo here. AdBidCallback.onWin sets it only after
            // the bid is won.
            if (!this.adInfo.isBidding()) {
                this.adInfo.setNativeAd(mNativeAd);
            } else {
                this.adInfo.setBidCallback(new AdBidCallback(this, mNativeAd, nativeUnifiedADData));
                // An eCPM of -1 means the ad carries no price, so the bid cannot be entered and
                // the load fails.
                if (nativeUnifiedADData.getECPM() != -1) {
                    this.adInfo.reportEcpm(nativeUnifiedADData.getECPM());
                    return;
                } else {
                    this.adInfo.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 190));
                    return;
                }
            }
            return;
        }
        // Reached only when the list is null, empty or starts with null.
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 86), StringDecoder.decryptString(new byte[]{}, 0));
        this.adInfo.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 121));
    }

    @Override
    public void onNoAD(final AdError error) {
        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 192) + error.getErrorCode() + StringDecryptKt.decryptString(new byte[]{}, 106) + error.getErrorMsg();
        LogUtil.logDebugMessage(StringDecoder.decryptString(new byte[]{}, 19), logMsg);
        // The numeric error code is passed as a string, together with the message.
        this.adInfo.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }


}

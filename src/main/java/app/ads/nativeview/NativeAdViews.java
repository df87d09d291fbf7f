/*
 * Builds image views for native ads and records their sizes. showExtraInfoAd reads a picture URL
 * and type from the unified ad data's extra info and passes them to inflateImageAd. inflateImageAd
 * inflates an image layout, puts the view from obtainImageView into its frame and loads the URL.
 * obtainImageView reuses the ad's current media view, or makes a remote image view from one of the
 * ad's image URLs. The two report methods run a picture or express view size through
 * DensityUtils.convertWidth, store it in the ad parameters' extras map and log the raw numbers.
 */
package app.ads.nativeview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.express.loader.RemoteImageView;
import com.lib.text.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.messaging.DensityUtils;
import app.util.LogUtil;

public class NativeAdViews {

    /**
     * 展示额外信息的图片
     */
    public static void showExtraInfoAd(NativeAd nativeAd, NativeUnifiedADData nativeUnifiedADData) {
        String msg;
        String tag;
        // A failed check sets tag and msg and falls through to the single warning at the end. The
        // exception is a null extra-info map, which logs its own warning and returns. The success
        // path returns without logging.
        if (nativeAd == null || nativeUnifiedADData == null) {
            msg = StringDecryptKt.decrypt(new byte[]{}, 101) + nativeAd + StringDecryptKt.decrypt(new byte[]{}, 29) + nativeUnifiedADData;
            tag = StringDecryptKt.decrypt(new byte[]{}, 193);
        } else {
            Map<String, Object> extraInfo = nativeUnifiedADData.getExtraInfo();
            if (extraInfo == null) {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 118));
                return;
            }
            // The picture entry must itself be a map; any other value, including null, fails
            // instanceof and is logged.
            Object picObject = extraInfo.get(StringDecoder.decode(new byte[]{}, 200));
            if (!(picObject instanceof Map)) {
                msg = StringDecryptKt.decrypt(new byte[]{}, 166) + picObject;
                tag = StringDecoder.decode(new byte[]{}, 110);
            } else {
                Map<String, Object> picTypeMap = (Map<String, Object>) picObject;
                // picObject is reused to hold the URL from the nested map, and only a String value
                // goes on to inflation.
                picObject = picTypeMap.get(StringDecoder.decode(new byte[]{}, 6));
                if (picObject instanceof String) {
                    int type = (int) picTypeMap.get(StringDecryptKt.decrypt(new byte[]{}, 156));
                    // A type of 2 maps to image type 1 and any other value maps to 0, so type 2
                    // gives 1 and type 0 or 1 gives 0. The inflated layout wraps the ad's existing
                    // media view and then becomes the ad's media view.
                    nativeAd.setMediaView(inflateImageAd(nativeAd, (String) picObject, type == 2 ? 1 : 0));
                    return;
                } else {
                    msg = StringDecoder.decode(new byte[]{}, 220) + picObject;
                    tag = StringDecryptKt.decrypt(new byte[]{}, 31);
                }
            }
        }
        LogUtil.logWarn(tag, msg);
    }

    /**
     * 展示图片广告
     */
    public static View inflateImageAd(NativeAd nativeAd, String picUrl, int imageType) {
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(AdSdkController.getInstance().getApplication());
        // The layout is inflated with a null parent, so its root layout params only take effect
        // once the caller attaches it to a parent.
        View imageLayout = inflater.inflate(R.layout.layout_ad_image, null);
        FrameLayout fl_image_layout = imageLayout.findViewById(R.id.fl_image_layout);
        RemoteImageView imageView = imageLayout.findViewById(R.id.iv_ad_image);
        // The call-to-action view goes into the frame container. The layout's own remote image
        // view is set up separately with the given type and URL.
        View callToActionView = obtainImageView(nativeAd);
        fl_image_layout.addView(callToActionView);
        imageView.setImageType(imageType);
        imageView.setImageUrl(picUrl);
        return imageLayout;
    }

    /**
     * 获取图片广告的配图
     */
    public static View obtainImageView(NativeAd nativeAd) {
        // An existing media view is returned unchanged; a new image view is built only when the ad
        // has none.
        View callToActionView = nativeAd.getMediaView();
        if (callToActionView == null) {
            // Determine the images for the ad and pick one at random
            String url;
            List<String> imageUrls = nativeAd.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                // The index lies in [0, size), so with three URLs it is 0, 1 or 2.
                int imageIndex = new Random().nextInt(imageUrls.size());
                String msg = StringDecoder.decode(new byte[]{}, 47) + imageUrls.size() + StringDecoder.decode(new byte[]{}, 201) + imageIndex;
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 63), msg);
                url = imageUrls.get(imageIndex);
            } else {
                // This fallback to the main image URL is taken when the list is null or empty.
                url = nativeAd.getMainImageUrl();
            }

            RemoteImageView imageView = new RemoteImageView(AdSdkController.getInstance().getApplication());
            callToActionView = imageView;
            // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(url);
        }


        return callToActionView;
    }

    public static void reportPictureSize(NativeAd nativeAd, NativeUnifiedADData nativeUnifiedADData) {
        if (nativeAd == null || nativeUnifiedADData == null) {
            LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 26), StringDecryptKt.decrypt(new byte[]{}, 186));
        } else {
            // Both sizes must be positive before anything is stored; a zero or negative width or
            // height is only logged.
            int pictureWidth = nativeUnifiedADData.getPictureWidth();
            int pictureHeight = nativeUnifiedADData.getPictureHeight();
            if (pictureWidth > 0 && pictureHeight > 0) {
                // Converted sizes go into the extras map only when that map is non-null. The log
                // line runs either way and shows the raw, unconverted sizes.
                Map<String, String> extraTracking = nativeAd.getAdParam().getExtras();
                if (extraTracking != null) {
                    extraTracking.put(StringDecryptKt.decrypt(new byte[]{}, 111), String.valueOf(DensityUtils.convertWidth(AdSdkController.getInstance().getApplication(), pictureWidth)));
                    extraTracking.put(StringDecryptKt.decrypt(new byte[]{}, 150), String.valueOf(DensityUtils.convertWidth(AdSdkController.getInstance().getApplication(), pictureHeight)));
                }
                String msg = StringDecoder.decode(new byte[]{}, 204) + pictureWidth + StringDecryptKt.decrypt(new byte[]{}, 44) + pictureHeight;
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 237), msg);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, 163) + pictureWidth + StringDecoder.decode(new byte[]{}, 137) + pictureHeight;
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 53), msg);
            }
        }
    }

    public static void reportExpressSize(NativeAd nativeAd, NativeExpressADView nativeExpressADView) {
        if (nativeAd == null || nativeExpressADView == null) {
            LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 8), StringDecryptKt.decrypt(new byte[]{}, 152));
        } else {
            // An express view with no children has nothing to measure, so it is only logged.
            if (nativeExpressADView.getChildCount() <= 0) {
                LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 224), StringDecryptKt.decrypt(new byte[]{}, 42));
            } else {
                View childView = nativeExpressADView.getChildAt(0);
                // The first child's layout params are cast to FrameLayout.LayoutParams, so that
                // child must carry params of that type.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
                int width = layoutParams.width;
                int height = layoutParams.height;
                // Only explicit positive sizes count. MATCH_PARENT (-1) and WRAP_CONTENT (-2) fall
                // to the else branch and are only logged.
                if (width > 0 && height > 0) {
                    // Margins are added to the size, so a width of 300 with left and right margins
                    // of 10 each gives 320.
                    width += layoutParams.leftMargin + layoutParams.rightMargin;
                    height += layoutParams.topMargin + layoutParams.bottomMargin;
                    Map<String, String> extraTracking = nativeAd.getAdParam().getExtras();
                    if (extraTracking != null) {
                        extraTracking.put(StringDecoder.decode(new byte[]{}, 20), String.valueOf(DensityUtils.convertWidth(AdSdkController.getInstance().getApplication(), width)));
                        extraTracking.put(StringDecoder.decode(new byte[]{}, 105), String.valueOf(DensityUtils.convertWidth(AdSdkController.getInstance().getApplication(), height)));
                    }
                    // The log shows the sizes with margins included, before conversion.
                    String msg = StringDecoder.decode(new byte[]{}, 108) + width + StringDecryptKt.decrypt(new byte[]{}, 149) + height;
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 106), msg);
                } else {
                    String msg = StringDecryptKt.decrypt(new byte[]{}, 235) + width + StringDecryptKt.decrypt(new byte[]{}, 81) + height;
                    LogUtil.logDebug(StringDecryptKt.decrypt(new byte[]{}, 80), msg);
                }
            }
        }
    }
}

package ad.box.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.codec.text.StringDecoder;

import java.util.Map;

import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.AdClickView;
import app.bitmap.cache.BitmapCache;
import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

/**
 * @ClassName: ImageAdLoader
 * @Description: Load ad image
 */
public class ImageAdLoader {

    /**
     * Load image for ad info.
     *
     * @param info ad info
     */
    public static void loadAdImage(final AdInfo info) {
        if (info == null) {
            return;
        }

        final AdClickView clickView = BannerManager.getPlugin().resolveNativeAd(info);
        if (clickView == null) {
            info.reportError(StringDecryptKt.decryptString(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 115), "", "");
            return;
        }

        if (clickView.getImageUrls() == null || clickView.getImageUrls().size() <= 0) {
            if (clickView.getBitmap() != null) {
                AdInfo rawAdInfo = clickView.getInfo();
                if (rawAdInfo != null) {
                    Map<String, String> convert = rawAdInfo.getExtras();

                    if (convert != null) {
                        convert.put(StringDecoder.decode(new byte[]{}, 14), String.valueOf(clickView.getBitmap().getWidth()));
                        convert.put(StringDecryptKt.decryptString(new byte[]{}, 149), String.valueOf(clickView.getBitmap().getHeight()));
                    }
                }
            } else if (TextUtils.isEmpty(clickView.getKey()) && clickView.getErrorInfo() == null && !TextUtils.equals(String.valueOf(clickView.getState()), StringDecryptKt.decryptString(new byte[]{}, 211))) {
                info.reportFailure(StringDecryptKt.decryptString(new byte[]{}, 213), StringDecryptKt.decryptString(new byte[]{}, 67), "", "");
            }
            return;
        }
        String imageUrl = (String) clickView.getImageUrls().get(0);
        BitmapCache.getShared().load(BannerManager.getPlugin().getApplication(), imageUrl, new BitmapCache.LoadCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                if (bitmap != null && null == clickView.getBitmap()) {
                    clickView.setBitmap(bitmap);
                    AdInfo rawAdInfo = clickView.getInfo();
                    if (rawAdInfo != null) {
                        Map<String, String> convert = rawAdInfo.getExtras();
                        if (convert != null) {
                            convert.put(StringDecoder.decode(new byte[]{}, 75), String.valueOf(bitmap.getWidth()));
                            convert.put(StringDecryptKt.decryptString(new byte[]{}, 186), String.valueOf(bitmap.getHeight()));
                            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 250) + info.getType() + StringDecryptKt.decryptString(new byte[]{}, 180) + info.getPosition());
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 42), StringDecryptKt.decryptString(new byte[]{}, 63) + bitmap.getWidth() + StringDecoder.decode(new byte[]{}, 3) + bitmap.getHeight());
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(String url, String errorInfo) {
                info.reportFailure(StringDecoder.decode(new byte[]{}, 132), StringDecryptKt.decryptString(new byte[]{}, 175) + url + StringDecryptKt.decryptString(new byte[]{}, 170) + errorInfo, "", "");
            }
        });
    }

}

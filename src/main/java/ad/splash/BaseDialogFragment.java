/*
 * Loads a single native express ad for an AdInfo, choosing its width from a plugin extra, a stored
 * width or a fixed default. It then hands the result to an AdLoadListener. A SparseArray keyed by
 * ad id holds loaded views so that releaseAd can report a bidding loss and drop them. Listener
 * classes reach this state through the static accessors, and ViewLayoutListener writes the
 * measured container width back through setWidth.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.text.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.util.PrefsUtils;
import app.util.LogUtil;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ad.box.util.AdLoader;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;

public class BaseDialogFragment {
    /**
     * Ad views keyed by AdInfo.getAdId(); releaseAd reads and removes entries, and getAdViews
     * exposes the same array.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    /**
     * Last known container width: set from PrefsUtils in loadAd and from layout measurement via
     * setWidth; 0 means unknown.
     */
    private int width;

    // Static accessors used by the listener classes of this loader.
    public static int setWidth(BaseDialogFragment fragment, int width) {
        fragment.width = width;
        return width;
    }

    public static SparseArray getAdViews(BaseDialogFragment fragment) {
        return fragment.adViews;
    }

    public static int getWidth(BaseDialogFragment fragment) {
        return fragment.width;
    }

    /**
     * Video starts muted, may autoplay under policy 1, keeps its cover image and progress bar, and
     * has no detail page.
     */
    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }


    public void loadAd(AdInfo info) {
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 241), StringDecryptKt.decrypt(new byte[0], 193));
        // The extra is cast to String; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        String width = (String) info.getExtras().get(StringDecoder.decode(new byte[0], 76));
        int pluginWidth = 0;
        if (!TextUtils.isEmpty(width)) {
            pluginWidth = Integer.parseInt(width);
        }
        // Overwrites any width set earlier with the stored value, defaulting to 0.
        this.width = PrefsUtils.getInt(StringDecryptKt.decrypt(new byte[0], 52), StringDecryptKt.decrypt(new byte[0], 30), 0);
        ADSize actual;
        // Priority order: extra "300" gives 300; otherwise a stored 360 gives 330 (30 less);
        // otherwise the width is 320. The height is always AUTO_HEIGHT.
        if (pluginWidth != 0) {
            actual = new ADSize(pluginWidth, ADSize.AUTO_HEIGHT);
        } else {
            if (this.width != 0) {
                actual = new ADSize(this.width - 30, ADSize.AUTO_HEIGHT);
            } else {
                actual = new ADSize(320, ADSize.AUTO_HEIGHT);
            }
        }

        String actualD = StringDecoder.decode(new byte[0], 84) + actual.getWidth();
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 196), actualD);
        NativeAd oad = new NativeAd(BannerManager.getPlugin().getApplication(), info);
        oad.setRenderType(StringDecoder.decode(new byte[0], 122));
        // The AdLoadListener gets this loader, the AdInfo and the NativeAd, so its callbacks can
        // reach all three.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(BannerManager.getPlugin().getApplication(), actual, info.getSlotCode(), new AdLoadListener(this, info, oad));
        nativeExpressAD.setVideoOption(buildVideoOption());
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        // Requests exactly one ad; results arrive asynchronously on the AdLoadListener.
        nativeExpressAD.loadAD(1);
    }

    /**
     * A null info does nothing. Otherwise the entry is always removed, but a loss is reported only
     * for bidding ads that still have a stored view.
     */
    public void releaseAd(AdInfo info) {
        if (info != null) {
            if (info.isBidding() && adViews.get(info.getAdId()) != null) {
                adViews.get(info.getAdId()).sendLossNotification(AdLoader.randomAround(adViews.get(info.getAdId()).getECPM()), 1, StringDecoder.decode(new byte[0], 186));
            }
            adViews.remove(info.getAdId());
        }
    }
}

/*
 * Receives the AdLoader result for one NativeIconAd and chooses how to render it. On success the
 * whole list is stored and its first item becomes the current ad. A "miniVideo" render type waits
 * for video events through VideoListener; any other type loads the icon URL with ImageLoader. Each
 * failure path reports a message to LoadListener.onAdLoadFail.
 */
package app.nativead.icon;

import java.util.List;

import app.ads.sdk.core.ImageLoader;
import app.ads.sdk.core.nativead.AdLoader;
import app.ads.sdk.core.nativead.NativeAdData;
import app.util.LogUtil;

public class NativeLoadCallback implements AdLoader.NativeLoadListener {
    public final NativeIconAd nativeIconAd;
    /**
     * The listener given to loadAd, which receives the failure messages.
     */
    public final NativeIconAd.LoadListener loadListener;

    public NativeLoadCallback(NativeIconAd nativeAndroidAt, NativeIconAd.LoadListener loadListener) {
        this.nativeIconAd = nativeAndroidAt;
        this.loadListener = loadListener;
    }

    @Override
    public void loadFailed(String message) {
        loadListener.onAdLoadFail(message);
    }

    @Override
    public void loadSuccess(List<NativeAdData> adDataList) {
        // Only the first item is checked, so [null, ad] takes the empty branch, while [ad, null]
        // is stored whole.
        if (adDataList != null && adDataList.size() > 0 && adDataList.get(0) != null) {
            NativeIconAd.setNativeDataList(nativeIconAd, adDataList);
            NativeIconAd.setNativeData(nativeIconAd, adDataList.get(0));
            LogUtil.logDebugMessage("IconAd", "nativeDataList->" + nativeIconAd.getNativeDataList().size());
            if (NativeIconAd.nativeDataOf(nativeIconAd).getRenderType().equals("miniVideo")) {
                NativeIconAd.nativeDataOf(nativeIconAd).setVideoListener(new VideoListener(this));
            } else {
                if (NativeIconAd.nativeDataOf(nativeIconAd).getIconUrl() != null) {
                    new ImageLoader(NativeIconAd.contextOf(nativeIconAd)).load(NativeIconAd.nativeDataOf(nativeIconAd).getIconUrl(), new IconLoadCallback(this));
                } else {
                    loadListener.onAdLoadFail("Icon url is null");
                }
            }
        } else {
            loadListener.onAdLoadFail("Interstitial return empty");
        }
    }
}

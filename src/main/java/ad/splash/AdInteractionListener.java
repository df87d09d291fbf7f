/*
 * Relays unified native ad events for an ad that AdRegisterCallback has registered. A click tags
 * the first click view, writes an extra onto the ad's AdInfo (app-type ads get a different extra)
 * and forwards the click through AdInfo.onClick. An exposure sets video mute by ad style, marks
 * the AdInfo shown and flushes queued reports through ReportQueue. When ActionDispatcher.manager
 * exists, it also lets that manager decide, from package name, app name, URL presence and install
 * state, whether to show a view over the first click view. Status changes go to
 * NativeAdManager.updateAppStatus.
 */
package ad.splash;

import android.text.TextUtils;
import android.view.View;

import com.lib.text.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.crypto.text.StringDecryptKt;
import app.sdk.core.base.action.ActionDispatcher;
import app.util.LogUtil;

public class AdInteractionListener extends NativeADEventListenerWithClickInfo {
    public final AdRegisterCallback registerCallback;
    /**
     * This is the same list object that registerAd passes to setupAdContainer. That method clears
     * it and refills it with the moved children, so after setup, item 0 is the first qualifying
     * child of the ad container.
     */
    public final List clickViews;

    public AdInteractionListener(AdRegisterCallback registerCallback, List subViews) {
        super();
        this.registerCallback = registerCallback;
        this.clickViews = subViews;
    }

    @Override
    public void onADClicked(View pView) {
        // The list can be empty, for example when every child was clickable or animated. In that
        // case no tag is set.
        if (this.clickViews.size() != 0) {
            View point = (View) this.clickViews.get(0);
            if (point != null) {
                point.setTag(StringDecoder.decryptString(new byte[]{}, 103));
            }
        }
        // Without an AdInfo on the NativeAd, the click is only logged and is not recorded.
        if (this.registerCallback.nativeAd.getAdInfo() != null) {
            String logMsg;
            String tag;
            if (this.registerCallback.nativeAd.getAdInfo().isAppType()) {
                this.registerCallback.nativeAd.getAdInfo().putExtra(StringDecryptKt.decryptString(new byte[]{}, 11), StringDecoder.decryptString(new byte[]{}, 101));
                logMsg = NativeAdManager.getLogTag(this.registerCallback.loadListener.manager) + StringDecryptKt.decryptString(new byte[]{}, 46);
                tag = StringDecoder.decryptString(new byte[]{}, 233);
            } else {
                this.registerCallback.nativeAd.getAdInfo().putExtra(StringDecoder.decryptString(new byte[]{}, 206), StringDecoder.decryptString(new byte[]{}, 189));
                logMsg = NativeAdManager.getLogTag(this.registerCallback.loadListener.manager) + StringDecoder.decryptString(new byte[]{}, 245);
                tag = StringDecoder.decryptString(new byte[]{}, 233);
            }
            LogUtil.logDebug(tag, logMsg);
            // The extra is written before onClick, so it is already on the AdInfo when the click
            // is handled.
            this.registerCallback.nativeAd.getAdInfo().onClick();
        } else {
            String logMsg = NativeAdManager.getLogTag(this.registerCallback.loadListener.manager) + StringDecryptKt.decryptString(new byte[]{}, 39);
            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 164), logMsg);
        }
    }

    @Override
    public void onADError(AdError error) {
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 109), StringDecoder.decryptString(new byte[]{}, 244) + error.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        String logMsg;
        String tag;
        // Only the matching style plays with sound. Every other style is muted.
        if (this.registerCallback.loadListener.adInfo.getAdStyle().equals(StringDecoder.decryptString(new byte[]{}, 17))) {
            this.registerCallback.adData.setVideoMute(false);
            logMsg = StringDecoder.decryptString(new byte[]{}, 69) + this.registerCallback.loadListener.adInfo.getAdId()
                    + StringDecryptKt.decryptString(new byte[]{}, 8) + this.registerCallback.adData.getDesc();
            tag = StringDecryptKt.decryptString(new byte[]{}, 200);
        } else {
            this.registerCallback.adData.setVideoMute(true);
            logMsg = StringDecoder.decryptString(new byte[]{}, 13) + this.registerCallback.loadListener.adInfo.getAdId() + StringDecoder.decryptString(new byte[]{}, 87) + this.registerCallback.adData.getDesc();
            tag = StringDecryptKt.decryptString(new byte[]{}, 247);
        }
        LogUtil.logDebugTrace(tag, logMsg);
        // The ad is marked shown before the queued reports for this AdInfo are flushed.
        this.registerCallback.loadListener.adInfo.markShown();

        ReportQueue.flushReports(this.registerCallback.loadListener.adInfo);

        String apkInfoUrl = this.registerCallback.adData.getApkInfoUrl();
        // When no dispatcher manager is set, the shown flag is cleared and no view is overlaid.
        if (ActionDispatcher.manager != null) {
            String urlMsg = StringDecoder.decryptString(new byte[]{}, 48) + apkInfoUrl;
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 206), urlMsg);
            boolean isValidUrl = !TextUtils.isEmpty(apkInfoUrl);
            // isAppInstalled returns false for an empty key, so a missing APK info URL yields
            // false in both this log and the check below.
            urlMsg = isValidUrl + StringDecoder.decryptString(new byte[]{}, 189) + this.registerCallback.loadListener.manager.isAppInstalled(ReportQueue.extractHost(apkInfoUrl));
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 97), urlMsg);
            // When checkFlags returns false, the shown flag is left as it was. When it returns
            // true, the flag is set even if no click view exists to overlay.
            if (ActionDispatcher.manager.checkFlags(this.registerCallback.loadListener.adInfo.getPackageName(), this.registerCallback.loadListener.adInfo.getAppName(), false, isValidUrl, this.registerCallback.loadListener.manager.isAppInstalled(ReportQueue.extractHost(apkInfoUrl)))) {
                if (this.clickViews.size() != 0) {
                    ActionDispatcher.manager.showView((View) this.clickViews.get(0), this.registerCallback.loadListener.adInfo.getAdId(), this.registerCallback.loadListener.adInfo.getPackageName(), this.registerCallback.loadListener.adInfo.getAppName());
                }

                this.registerCallback.loadListener.adInfo.setShown(true);
            }

        } else {
            this.registerCallback.loadListener.adInfo.setShown(false);
        }
    }

    @Override
    public void onADStatusChanged() {
        // updateAppStatus turns the ad's app status code into download listener calls on the
        // NativeAd.
        NativeAdManager.callUpdateAppStatus(this.registerCallback.loadListener.manager, this.registerCallback.adData, this.registerCallback.nativeAd);
    }

}

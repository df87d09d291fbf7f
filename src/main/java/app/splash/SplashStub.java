package app.splash;

import android.app.Activity;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;

/**
 * Base of the CSJ ad agents the headline adapter drives: the adapter calls loadAd, openAd, closeAd and
 * clearTimeOutAd; each agent overrides the hooks under the names it uses (showAd or onAdWin to show,
 * onAdDismiss, removeAd or onAdClosed to close, onAdLoss, reportLoss or releaseAd when the slot lost or timed out).
 */
public class SplashStub {

    public void loadAd(AdInfo adInfo) {
    }

    public void openAd(AdInfo adInfo, ActivityViewHost host) {
        showAd(adInfo, host);
    }

    public void closeAd(AdInfo adInfo) {
        onAdDismiss(adInfo);
    }

    public void clearTimeOutAd(AdInfo adInfo) {
        onAdLoss(adInfo);
    }

    public void showAd(AdInfo adInfo, ActivityViewHost host) {
        onAdWin(host, adInfo);
    }

    public void onAdWin(ActivityViewHost host, AdInfo adInfo) {
    }

    public void onAdDismiss(AdInfo adInfo) {
        removeAd(adInfo);
    }

    public void removeAd(AdInfo adInfo) {
        onAdClosed(adInfo);
    }

    public void onAdClosed(AdInfo adInfo) {
    }

    public void onAdLoss(AdInfo adInfo) {
        reportLoss(adInfo);
    }

    public void reportLoss(AdInfo adInfo) {
        releaseAd(adInfo);
    }

    public void releaseAd(AdInfo adInfo) {
    }

    public void initAdSize(Activity activity) {
    }
}

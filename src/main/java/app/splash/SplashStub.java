package app.splash;

import android.app.Activity;

import ad.banner.ActivityViewHost;
import ad.banner.AdInfo2;

/**
 * Base of the CSJ ad agents the headline adapter drives: the adapter calls loadAd, openAd, closeAd and
 * clearTimeOutAd; each agent overrides the hooks under the names it uses (showAd or onAdWin to show,
 * onAdDismiss, removeAd or onAdClosed to close, onAdLoss, reportLoss or releaseAd when the slot lost or timed out).
 */
public class SplashStub {

    public void loadAd(AdInfo2 adInfo) {
    }

    public void openAd(AdInfo2 adInfo, ActivityViewHost host) {
        showAd(adInfo, host);
    }

    public void closeAd(AdInfo2 adInfo) {
        onAdDismiss(adInfo);
    }

    public void clearTimeOutAd(AdInfo2 adInfo) {
        onAdLoss(adInfo);
    }

    public void showAd(AdInfo2 adInfo, ActivityViewHost host) {
        onAdWin(host, adInfo);
    }

    public void onAdWin(ActivityViewHost host, AdInfo2 adInfo) {
    }

    public void onAdDismiss(AdInfo2 adInfo) {
        removeAd(adInfo);
    }

    public void removeAd(AdInfo2 adInfo) {
        onAdClosed(adInfo);
    }

    public void onAdClosed(AdInfo2 adInfo) {
    }

    public void onAdLoss(AdInfo2 adInfo) {
        reportLoss(adInfo);
    }

    public void reportLoss(AdInfo2 adInfo) {
        releaseAd(adInfo);
    }

    public void releaseAd(AdInfo2 adInfo) {
    }

    public void initAdSize(Activity activity) {
    }
}

package ad.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.l.y.StringDecoder;

import app.util.LogUtil;
import app.util.ThreadUtils;
import ad.box.callback.AdDisplayListener;
import ad.box.callback.AdEventAdapter;
import ad.box.callback.AdLoadListener;
import ad.box.callback.AdOpenListener;
import ad.box.callback.AdRequestCallback;
import ad.box.callback.AdStateListener;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;

/**
 * Abstract base class for advertising SDK adapters.
 * Dispatches load, open, close and timeout requests to the agent
 * that matches the type of the ad.
 */
public abstract class BaseAdSource {
    public String TAG = getLogTag();
    public AdRequestCallback baseInitAgent;
    public AdOpenListener baseBannerAgent;
    public AdEventAdapter baseMsgAgent;
    public AdStateListener baseRewardVideoAgent;
    public AdLoadListener baseSplashAgent;
    public AdDisplayListener baseIntersitialAgent;
    private int delayLoadAdTime;

    /**
     * Dispatches a load request to the agent that matches the given ad type.
     *
     * @param type  the ad type
     * @param item  the AdInfo object carrying the ad details and context
     */
    private void dispatchToAgent(String type, AdInfo item) {
        int index = -1;
        // the type is matched by its hash code first, then by the decoded string
        switch (type.hashCode()) {
            case -1643404568:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 124))) {
                    index = 0;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 152))) {
                    index = 1;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 40))) {
                    index = 2;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 3))) {
                    index = 3;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 139))) {
                    index = 4;
                }
                break;
            case 3091780:
                if (type.equals(StringDecoder.decode(new byte[]{}, 178))) {
                    index = 5;
                }
                break;
            case 3226745:
                if (type.equals(StringDecoder.decode(new byte[]{}, 194))) {
                    index = 6;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 159))) {
                    index = 7;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 39))) {
                    index = 8;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 147))) {
                    index = 9;
                }
                break;
            case 797318756:
                if (type.equals(StringDecoder.decode(new byte[]{}, 53))) {
                    index = 10;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onAdTapped(item);
                }
                return;
            case 1:
                if (baseBannerAgent != null) {
                    baseBannerAgent.onAdShown(item);
                }
                return;
            case 2:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onAdBuffer(item);
                }
                return;
            case 3:
                if (baseSplashAgent != null) {
                    baseSplashAgent.onAdDismissed(item);
                }
                return;
            case 4:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onAdCompleted(item);
                }
                return;
            case 5:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onAdPaused(item);
                }
                return;
            case 6:
            case 10:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onAdSkipped(item);
                }
                return;
            case 7:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.onAdLoaded(item);
                }
                return;
            case 8:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onAdResumed(item);
                }
                return;
            case 9:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onAdStart(item);
                }
                return;
            default:
                item.notifyError("", StringDecoder.decode(new byte[]{}, 87));
                return;
        }
    }

    /**
     * Called when the Android Application object is being attached to a base context.
     * Does nothing by default; subclasses may override.
     *
     * @param application the application instance
     * @param base        the base context
     */
    public void applicationAttachBaseContext(Application application, Context base) {
    }

    /**
     * Called when the Android Application object is being created.
     * Does nothing by default; subclasses may override.
     *
     * @param application the application instance
     */
    public void applicationOnCreate(Application application) {
    }

    /**
     * Checks the given ad; implemented by each ad source.
     *
     * @param item the ad info to be checked
     */
    public abstract void checkAD(AdInfo item);

    /**
     * Called when an ad request has timed out.
     * Clears the timed-out ad from the agent that matches the ad type.
     *
     * @param adInfo2 the ad info that timed out
     */
    public void clearTimeOutAd(AdInfo adInfo2) {
        LogUtil.logDebug(this.TAG, StringDecoder.decode(new byte[]{}, 146) + adInfo2.getType());
        String type = adInfo2.getType();
        int index = -1;
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 72))) {
                    index = 0;
                }
                break;
            case -1733298371:
                if (type.equals(StringDecoder.decode(new byte[]{}, 98))) {
                    index = 1;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 91))) {
                    index = 2;
                }
                break;
            case -985760068:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 174))) {
                    index = 3;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 19))) {
                    index = 4;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 82))) {
                    index = 5;
                }
                break;
            case 3091780:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 68))) {
                    index = 6;
                }
                break;
            case 3226745:
                if (type.equals(StringDecoder.decode(new byte[]{}, 187))) {
                    index = 7;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 143))) {
                    index = 8;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 73))) {
                    index = 9;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 42))) {
                    index = 10;
                }
                break;
            case 797318756:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 146))) {
                    index = 11;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 201))) {
                    index = 12;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 11:
            case 12:
                if (this.baseMsgAgent != null) {
                    this.baseMsgAgent.clearTimeOut(adInfo2.getRequestId());
                }
                return;
            case 2:
                if (this.baseBannerAgent != null) {
                    this.baseBannerAgent.clearTimeOut(adInfo2.getRequestId());
                }
                return;
            case 3:
            case 10:
                if (this.baseIntersitialAgent != null) {
                    this.baseIntersitialAgent.clearTimeOut(adInfo2.getRequestId());
                }
                return;
            case 4:
                if (this.baseSplashAgent != null) {
                    this.baseSplashAgent.clearTimeOut(adInfo2.getRequestId());
                }
                return;
            case 8:
                if (this.baseRewardVideoAgent != null) {
                    this.baseRewardVideoAgent.clearTimeOut(adInfo2.getRequestId());
                }
                return;
            case 9:
                if (this.baseMsgAgent != null) {
                    this.baseMsgAgent.clearTimeOut(adInfo2.getRequestId());
                }
                return;
            default:
                adInfo2.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 185));
                return;
        }
    }

    /**
     * Closes the given ad by dispatching to the agent that matches its type.
     *
     * @param item the ad info whose displayed ad should be closed
     */
    public void closeAD(AdInfo item) {
        LogUtil.logDebug(this.TAG, StringDecryptKt.decryptString(new byte[]{}, 106) + item.getType());
        String type = item.getType();
        int index = -1;
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 10))) {
                    index = 0;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 155))) {
                    index = 1;
                }
                break;
            case -895866265:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 50))) {
                    index = 2;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 15))) {
                    index = 3;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 65))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                if (this.baseBannerAgent != null) {
                    this.baseBannerAgent.onAdClosed(item);
                }
                return;
            case 1:
                if (this.baseIntersitialAgent != null) {
                    this.baseIntersitialAgent.onAdStop(item);
                }
                return;
            case 2:
                if (this.baseSplashAgent != null) {
                    this.baseSplashAgent.onAdReady();
                }
                return;
            case 3:
                if (this.baseRewardVideoAgent != null) {
                    this.baseRewardVideoAgent.onAdClosed(item);
                }
                return;
            case 4:
                if (this.baseIntersitialAgent != null) {
                    this.baseIntersitialAgent.onAdFinish(item);
                }
                return;
            default:
                item.notifyError("", StringDecoder.decode(new byte[]{}, 21));
                return;
        }
    }

    /**
     * Receives touch events from the host activity; does nothing by default.
     *
     * @param event the motion event
     */
    public void dispatchTouchEvent(MotionEvent event) {
    }

    /**
     * Returns the configured delay time (in seconds) before loading an ad.
     *
     * @return delay load ad time in seconds (0 means no delay)
     */
    public int getDelayLoadAdTime() {
        return this.delayLoadAdTime;
    }

    /**
     * Returns the log tag identifier for this ad source instance.
     * Defaults to the simple name of this base class.
     *
     * @return the log tag string
     */
    public String getLogTag() {
        return BaseAdSource.class.getSimpleName();
    }

    /**
     * Returns the name of this ad source.
     *
     * @return the name of the ad source
     */
    public abstract String getName();

    /**
     * Subclasses override to return a NativeAd associated with the given ad info.
     *
     * @param info2 the ad info
     * @return the NativeAd, or null if not available
     */
    public NativeAd getNativeAd(AdInfo info2) {
        return null;
    }

    /**
     * Initializes the ad source with the given activity.
     *
     * @param activity the host activity
     * @return true by default; subclasses may override
     */
    public boolean init(Activity activity) {
        return true;
    }

    /**
     * Handles the back-press event originating from the host activity.
     * Returns false by default, meaning the default back behavior proceeds.
     *
     * @return false to let the default back-press handling continue
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Lifecycle callback for when the hosting activity is being destroyed.
     */
    public void onDestroy() {
    }

    /**
     * Lifecycle callback for when the hosting activity is being paused.
     */
    public void onPause() {
    }

    /**
     * Lifecycle callback for when the hosting activity is being resumed.
     */
    public void onResume() {
    }

    /**
     * Opens the given ad through the agent that matches its type.
     *
     * @param adInfo the ad info to be opened
     * @param host   the host that will contain the ad
     */
    public void openAD(AdInfo adInfo, ActivityViewHost host) {
        LogUtil.logDebug(this.TAG, StringDecryptKt.decryptString(new byte[]{}, 68) + adInfo.getType());
        String type = adInfo.getType();
        int index = -1;
        switch (type.hashCode()) {
            case -1643404568:
                if (type.equals(StringDecoder.decode(new byte[]{}, 186))) {
                    index = 0;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 48))) {
                    index = 1;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 122))) {
                    index = 2;
                }
                break;
            case -895866265:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 228))) {
                    index = 3;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 11))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 190))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // nothing to open for this type
                return;
            case 1:
                if (this.baseBannerAgent != null) {
                    this.baseBannerAgent.onAdFailed(adInfo, host);
                }
                return;
            case 2:
                if (this.baseIntersitialAgent != null) {
                    this.baseIntersitialAgent.onAdUnmute(adInfo);
                }
                return;
            case 3:
                if (this.baseSplashAgent != null) {
                    this.baseSplashAgent.onAdError(adInfo, host);
                }
                return;
            case 4:
                if (this.baseRewardVideoAgent != null) {
                    this.baseRewardVideoAgent.onAdRefreshed(adInfo);
                }
                return;
            case 5:
                if (this.baseIntersitialAgent != null) {
                    this.baseIntersitialAgent.onAdMute(adInfo);
                }
                return;
            default:
                adInfo.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 122));
                return;
        }
    }

    /**
     * Hands the init agent and the four splash parameters to the splash agent,
     * or logs when there is no splash agent.
     */
    public void openSplash(String appId, String name, String code, String log_tag) {
        if (this.baseSplashAgent != null) {
            this.baseSplashAgent.requestHelper = this.baseInitAgent;
            this.baseSplashAgent.setAdParams(appId, name, code, log_tag);
            return;
        }
        LogUtil.logDebugTrace(this.TAG, StringDecoder.decode(new byte[]{}, 224));
    }

    /**
     * Sets the delay time (in seconds) before loading an ad.
     *
     * @param seconds the delay time in seconds
     */
    public void setDelayLoadAdTime(int seconds) {
        this.delayLoadAdTime = seconds;
    }

    /**
     * Starts the init agent's request with the given config while it is not ready yet.
     *
     * @param loader the config passed to the init agent
     */
    public void loadAdSource(ConfigStore loader) {
        if (baseInitAgent != null && !baseInitAgent.ready) {
            baseInitAgent.dispatchRequest(loader, new AdRequestCallback.RequestStep() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Loads the given ad through the agent that matches its type. While the init agent
     * is not ready, the load is retried after two seconds; with a delay time set,
     * it is dispatched after that delay.
     *
     * @param ad the ad info to load
     */
    public void loadAD(final AdInfo ad) {
        LogUtil.logDebug(this.TAG, StringDecoder.decode(new byte[]{}, 185) + ad.getType());
        String type = ad.getType();
        if ((this.baseInitAgent != null && !this.baseInitAgent.ready) || this.delayLoadAdTime != 0) {
            LogUtil.logDebug(this.TAG, ad.getAdName() + StringDecoder.decode(new byte[]{}, 161) + ad.getType());
            boolean initPending = this.baseInitAgent != null && !this.baseInitAgent.ready;
            ThreadUtils.postToMainThreadDelayed(initPending ? new Runnable() {
                @Override
                public void run() {
                    loadAD(ad);
                }
            } : new Runnable() {
                @Override
                public void run() {
                    dispatchToAgent(type, ad);
                }
            }, initPending ? 2000 : (long) (this.delayLoadAdTime * 1000));
            return;
        }
        dispatchToAgent(type, ad);
    }

    /**
     * Loads and shows the given ad; does nothing by default.
     *
     * @param ad the ad info to display
     */
    public void loadAndShowAD(AdInfo ad) {
    }

}

/*
 * Receives video playback events for an express ad and logs each one, tagged with the ad id taken
 * from the owning AdLoadListener's AdInfo. Every callback only builds a message and writes it with
 * LogUtil.logDebug, except onVideoError. That method also reports the error code and message
 * through AdInfo.reportError before logging. No state is kept between callbacks, so they may
 * arrive in any order.
 */
package ad.splash;

import com.guard.text.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

/**
 * Holds only the AdLoadListener, whose info field must be non-null when any callback fires,
 * because each method dereferences it.
 */
public class VideoStateListener implements NativeExpressMediaListener {
    public final AdLoadListener adLoadListener;

    public VideoStateListener(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    @Override
    public void onVideoCached(NativeExpressADView adView) {
        // The adView argument is ignored here and in the other callbacks; the ad id comes from the
        // listener's AdInfo.
        String videoCached = StringDecoder.decode(new byte[0], 70) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 251), videoCached);
    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        String videoComplete = StringDecryptKt.decrypt(new byte[0], 249) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 158), videoComplete);
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError error) {
        // Only this callback reaches beyond the log: the numeric code becomes a String via
        // concatenation with "", so code 5004 is reported as "5004".
        adLoadListener.info.reportError(error.getErrorCode() + "", error.getErrorMsg());
        // The message joins the ad id, the error message and the error code, in that order,
        // between decoded separators.
        String videoError = StringDecryptKt.decrypt(new byte[0], 142) + adLoadListener.info.getAdId() + StringDecoder.decode(new byte[0], 33) + error.getErrorMsg()
                + StringDecoder.decode(new byte[0], 120) + error.getErrorCode();
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 39), videoError);
    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {
        // Same pattern as the other lifecycle callbacks: decoded prefix plus ad id, written at
        // debug level.
        String videoInit = StringDecoder.decode(new byte[0], 61) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 45), videoInit);
    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {
        String videoLoading = StringDecryptKt.decrypt(new byte[0], 96) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 107), videoLoading);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {
        String videoPageClose = StringDecoder.decode(new byte[0], 226) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 66), videoPageClose);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        // Opening and closing the video page are logged separately, so each pair can be matched by
        // ad id.
        String videoPageOpen = StringDecryptKt.decrypt(new byte[0], 198) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 177), videoPageOpen);
    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {
        String videoPause = StringDecoder.decode(new byte[0], 90) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 141), videoPause);
    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long time) {
        // The time parameter is not used; only the ad id is logged.
        String videoReady = StringDecoder.decode(new byte[0], 108) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecoder.decode(new byte[0], 150), videoReady);
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {
        String videoStart = StringDecoder.decode(new byte[0], 198) + adLoadListener.info.getAdId();
        LogUtil.logDebug(StringDecryptKt.decrypt(new byte[0], 147), videoStart);
    }
}

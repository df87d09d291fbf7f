/*
 * Relays click, show and error events of a registered native ad to the load listener's ad info and
 * bridge, both reached through the registrar it holds. A click is counted on the ad info and, for
 * one ad style with native type 1, opens the like dialog. Showing marks the ad shown and, when the
 * ad has a media view, hands that view to the bridge before preparing it with sound off.
 */
package ad.splash;

import app.ads.sdk.core.nativead.AdLoader.NativeClickListener;
import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import com.l.y.StringDecoder;

/**
 * 广告交互回调
 */
public class AdActionListener implements NativeClickListener {

    /**
     * Gives access to the load listener (adInfo, bridge, dataSource) and to the NativeAdData whose
     * views were registered.
     */
    public final AdViewRegistrar registrar;

    public AdActionListener(AdViewRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onClick() {
        AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 199), StringDecryptKt.decryptString(new byte[]{}, 202));
        registrar.loadListener.adInfo.onClick();
        // Both conditions must hold for the like dialog: the ad info's style must equal the
        // configured string and the native type must be 1. Otherwise the click is only counted.
        if (registrar.loadListener.adInfo.getAdStyle().equals(StringDecryptKt.decryptString(new byte[]{}, 2))) {
            if (registrar.nativeAd.getType() == 1) {
                registrar.loadListener.bridge.showLikeDialog(registrar.nativeAd, registrar.loadListener.dataSource);
            }
        }
    }

    @Override
    public void onShow() {
        AppLogger.logFatalTagged(StringDecoder.decode(new byte[]{}, 56), StringDecryptKt.decryptString(new byte[]{}, 217));
        registrar.loadListener.adInfo.markShown();
        // Ads without a media view skip this block. With one, the bridge gets the view before
        // prepare, and sound is turned off on each show.
        if (registrar.nativeAd.getMediaView() != null) {
            AdBridge.setMediaView(registrar.loadListener.bridge, registrar.nativeAd.getMediaView());
            registrar.nativeAd.getMediaView().prepare();
            registrar.nativeAd.getMediaView().setVoiceOpen(false);
        }
    }

    @Override
    public void onError() {
        // Only logs, so the ad info records nothing on error.
        AppLogger.logFatalTagged(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 170));
    }
}

/*
 * Both loads here only post onNoAD through NoFill and every show does nothing, unlike the GDT SDK,
 * which requests an ad and calls onADReceive on fill.
 */
package com.qq.e.ads.interstitial2;

// Stand-in for the GDT (YLH) ad SDK's UnifiedInterstitialAD (not served by any registry): answers as a network with nothing to show (no fill)
import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.NoFill;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { this.listener = listener; }

    public void loadAD() { noAd(); }

    public void loadFullScreenAD() { noAd(); }

    public void show() { }

    public void show(Activity activity) { }

    public void showAsPopupWindow() { }

    public void showAsPopupWindow(Activity activity) { }

    public void showFullScreenAD(Activity activity) { }

    public void close() { }

    public void destroy() { }

    public void setVideoOption(VideoOption option) { }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) { }

    public void setRewardListener(ADRewardListener rewardListener) { }

    public void setMinVideoDuration(int seconds) { }

    public void setMaxVideoDuration(int seconds) { }

    public int getAdPatternType() { return 0; }

    private void noAd() {
        if (listener != null) NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }
}

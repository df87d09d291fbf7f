package com.qq.e.ads.interstitial2;

// Stand-in for the GDT (YLH) ad SDK's UnifiedInterstitialADListener (not served by any registry): the interstitial callbacks
import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}

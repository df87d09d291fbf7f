package com.qq.e.ads.banner2;

// Stand-in for the GDT (YLH) ad SDK's UnifiedBannerADListener (not served by any registry): the banner callbacks
import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}

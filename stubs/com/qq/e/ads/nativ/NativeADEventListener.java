package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeADEventListener (not served by any registry): the native ad event callbacks
import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}

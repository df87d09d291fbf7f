package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeADEventListenerWithClickInfo (not served by any registry): the native ad event callbacks with the clicked view
import android.view.View;

public interface NativeADEventListenerWithClickInfo extends NativeADEventListener {
    void onADClicked(View view);
}

package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeADEventListenerWithClickInfo (not served by any registry): the native ad
// event callbacks with the clicked view; the plain click callback hands on to the one with the view (none known)
import android.view.View;

public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    public abstract void onADClicked(View view);

    @Override
    public void onADClicked() {
        onADClicked(null);
    }
}

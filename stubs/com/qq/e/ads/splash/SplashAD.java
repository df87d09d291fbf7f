package com.qq.e.ads.splash;

// Stand-in for the GDT (YLH) ad SDK's SplashAD (not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.NoFill;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) { this(context, posId, listener, 0); }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) { this.listener = listener; }

    public void fetchAdOnly() { noAd(); }

    public void fetchAndShowIn(ViewGroup container) { noAd(); }

    public void showAd(ViewGroup container) { }

    private void noAd() {
        if (listener != null) NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }
}

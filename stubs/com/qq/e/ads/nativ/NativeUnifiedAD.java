package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeUnifiedAD (not served by any registry): answers as a network with nothing to show (no fill)
import android.content.Context;

import com.qq.e.comm.util.NoFill;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) { this.listener = listener; }

    public void loadData(int count) {
        if (listener != null) NoFill.post(() -> listener.onNoAD(NoFill.error()));
    }

    public void setMinVideoDuration(int seconds) { }

    public void setMaxVideoDuration(int seconds) { }
}

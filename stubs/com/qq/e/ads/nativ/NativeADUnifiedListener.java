package com.qq.e.ads.nativ;

// Stand-in for the GDT (YLH) ad SDK's NativeADUnifiedListener (not served by any registry): the native ad callbacks
import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError error);
}

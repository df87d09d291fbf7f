package com.qq.e.ads.hybrid;

// Stand-in for the GDT (YLH) ad SDK's HybridADListener (not served by any registry): the hybrid ad callbacks
import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);

    void onPageShow();

    void onLoadFinished();

    void onClose();
}

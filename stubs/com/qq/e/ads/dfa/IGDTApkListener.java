package com.qq.e.ads.dfa;

// Stand-in for the GDT (YLH) ad SDK's IGDTApkListener (not served by any registry): the APK loader callbacks
import com.qq.e.comm.util.AdError;

public interface IGDTApkListener {
    void onApkLoad(GDTApk apk);

    void onError(AdError error);
}

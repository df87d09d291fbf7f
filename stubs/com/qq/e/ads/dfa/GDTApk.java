package com.qq.e.ads.dfa;

// Stand-in for the GDT (YLH) ad SDK's GDTApk (not served by any registry): an APK record
public class GDTApk {
}

package com.qq.e.ads.hybrid;

// Stand-in for the GDT (YLH) ad SDK's HybridADSetting (not served by any registry): settings of a hybrid (H5) ad page
public class HybridADSetting {
}

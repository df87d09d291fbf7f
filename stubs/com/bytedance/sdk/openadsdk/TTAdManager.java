package com.bytedance.sdk.openadsdk;

// Stand-in for the CSJ (Pangle) ad SDK's TTAdManager (not served by any registry): the ad manager interface
import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getSDKVersion();
}

package com.bytedance.sdk.openadsdk;

// Stand-in for the CSJ (Pangle) ad SDK's TTFeedAd (not served by any registry): a loaded feed ad
/** A loaded feed ad. The stand-in never loads one. */
public interface TTFeedAd extends TTNativeAd {
}

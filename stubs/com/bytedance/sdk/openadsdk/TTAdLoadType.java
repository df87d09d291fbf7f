package com.bytedance.sdk.openadsdk;

// Stand-in for the CSJ (Pangle) ad SDK's TTAdLoadType (not served by any registry): the load type of a request
public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}

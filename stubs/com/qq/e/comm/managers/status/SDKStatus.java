package com.qq.e.comm.managers.status;

// Stand-in for the GDT (YLH) ad SDK's SDKStatus (not served by any registry): version 0, no built-in plugin
public final class SDKStatus {
    public static int getBuildInPluginVersion() { return 0; }

    public static String getSDKVersion() { return "0"; }
}

package com.qq.e.comm.constants;

// Stand-in for the GDT (YLH) ad SDK's CustomPkgConstants (not served by any registry): the component class names this build declares; no asset plugin key
public final class CustomPkgConstants {
    public static String getADActivityName() { return com.qq.e.ads.ADActivity.class.getName(); }

    public static String getPortraitADActivityName() { return com.qq.e.ads.ADActivity.class.getName(); }

    public static String getLandscapeADActivityName() { return com.qq.e.ads.ADActivity.class.getName(); }

    public static String getDownLoadServiceName() { return com.qq.e.comm.DownloadService.class.getName(); }

    public static String getAssetPluginXorKey() { return ""; }
}

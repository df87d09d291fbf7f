// Stand-in for the Kuaishou ad SDK's ToastUtil (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class ToastUtil {
    public static void show(android.content.Context p0, java.lang.String p1) { }
    public static void show(java.lang.Object p0, java.lang.String p1, int p2) { }
    public static void showToast(java.lang.Object p0, java.lang.String p1) { }
}

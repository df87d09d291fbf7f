// Stand-in for the Kuaishou ad SDK's IoUtils (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.utils;

public class IoUtils {
    public static java.lang.Object postOnUiThread(java.lang.Object p0) { return null; }
    public static void postDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) { }
    public static void removeCallbacks(java.lang.Runnable p0) { }
    public static java.lang.Object runDelayed(java.lang.Object p0, java.lang.Object p1, long p2) { return null; }
    public static java.lang.Object runOnUiThread(java.lang.Object p0) { return null; }
    public static java.lang.Object runOnUiThreadDelay(java.lang.Object p0, long p1) { return null; }
    public static java.lang.Object runOnUiThreadDelay(java.lang.Object p0, int p1) { return null; }
    public static java.lang.Object runOnUiThreadDelay(java.lang.Object p0, java.lang.Object p1, int p2) { return null; }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) { }
    public static void cancelOnUiThread(java.lang.Runnable p0) { }
    public static void removeUiThreadCallbacks(java.lang.Runnable p0) { }
    public static void vibrate(android.content.Context p0, android.os.Vibrator p1) { }
    public static void runOnUiThreadDelayed(java.lang.Object p0, java.lang.Object p1, long p2) { }
    public static void cancelVibrate(java.lang.Object p0, android.os.Vibrator p1) { }
}

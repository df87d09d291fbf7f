// Stand-in for the Kuaishou ad SDK's text check "bw" (obfuscated; not served by any registry): true for a text with nothing in it
// (callers report such a url as missing).
package com.kwad.sdk.utils;

public class bw {
    public static boolean hv(String s) { return s == null || s.trim().isEmpty(); }
    // members the ad components call
    public static void runOnUiThread(Runnable task) { IoUtils.runOnUiThread(task); }
    public static void a(Runnable task, Object token, long delayMs) { IoUtils.runOnUiThreadDelay(task, delayMs); }
}

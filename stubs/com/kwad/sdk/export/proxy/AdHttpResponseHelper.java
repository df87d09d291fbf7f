// Stand-in for the Kuaishou ad SDK's AdHttpResponseHelper (not served by any registry).
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener l) { if (l != null) l.onResponseStart(); }
    public static boolean notifyResponseProgress(AdHttpResponseListener l, long soFar, long total) {
        return l != null && l.onResponseProgress(soFar, total);
    }
    public static void notifyResponseEnd(AdHttpResponseListener l) { if (l != null) l.onResponseEnd(); }
}

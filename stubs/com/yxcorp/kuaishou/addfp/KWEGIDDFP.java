// Stand-in for the Kuaishou device-fingerprint signer used by the ad SDK (a native library, not served by any
// registry): signs data as the sha-256 of the app's package name and the data, so the same request always gets
// the same signature and any change to it gives another.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import com.kwad.sdk.utils.HashUtils;

public class KWEGIDDFP {
    public static String doSign(Context context, String data) {
        if (context == null || data == null) return null;
        return HashUtils.hash(context.getPackageName() + '\n' + data);
    }
    public static void handlePolicy(org.json.JSONObject p0) { }
    public static com.yxcorp.kuaishou.addfp.KWEGIDDFP instance() { return null; }
    public static java.lang.Object getEGidByCallback(android.content.Context p0, boolean p1, java.lang.Object p2) { return null; }
    public static void setEgid(android.content.Context p0, java.lang.String p1) { }
}

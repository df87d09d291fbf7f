// Stand-in for the OAID helper over the MSA device-id SDK used by the Kuaishou SDK (not served by any registry):
// the MSA SDK is not in this app, so it is never supported.
package com.kwad.sdk.oaid;

import android.content.Context;

public class OADIDSDKHelper25 {
    public interface OaidListener {
        void onOaidLoaded(String oaid);
    }

    public static boolean isSupport() { return false; }

    public static void getOAId(Context context, OaidListener listener) { }
}

// Stand-in for the Kuaishou ad SDK's context wrapper loader (not served by any registry): no SDK plugin resources are loaded here, so
// contexts are used as they are.
package com.kwad.sdk.api.loader;

import android.content.Context;

public class Wrapper {
    public static Context wrapContextIfNeed(Context context) { return context; }
    public static void onDestroy(Context context) { }
}

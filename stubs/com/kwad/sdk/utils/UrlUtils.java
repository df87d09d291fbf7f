// Stand-in for the Kuaishou ad SDK's UrlUtils (not served by any registry): fills the SDK's time macro in a landing/deeplink url.
package com.kwad.sdk.utils;

import android.content.Context;

public class UrlUtils {
    public static String replaceMacros(Context context, String url, boolean proofreadTime) {
        if (url == null) return null;
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    /** Where a click touched the screen (down and up points). */
    public static class TouchCoords {
        public float downX, downY, upX, upY;
    }
}

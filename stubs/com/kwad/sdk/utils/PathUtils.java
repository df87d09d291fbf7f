// Stand-in for the Kuaishou ad SDK's PathUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;

public class PathUtils {
    public static String getCacheDirPath(Context context) {
        return context == null ? null : context.getCacheDir().getAbsolutePath();
    }
}

// Stand-in for the Kuaishou ad SDK's StorageUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** The SDK's cache folder under the app's cache dir. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "ksadsdk");
        dir.mkdirs();
        return dir;
    }
}

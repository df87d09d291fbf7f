// Stand-in for the Kuaishou ad SDK's VerifyUtils (not served by any registry): checks a downloaded apk before it is installed.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public class VerifyUtils {
    public interface Callback {
        void onError(Throwable error);

        void onSuccess();
    }

    /** The file must exist and be readable as an Android package. */
    public static void verify(String path, Callback callback) {
        if (callback == null) return;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            callback.onError(new java.io.FileNotFoundException(String.valueOf(path)));
            return;
        }
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        PackageInfo info = context == null ? null : context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null) {
            callback.onError(new IllegalStateException(path));
        } else {
            callback.onSuccess();
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return PackageUtils.getPackageInfo(context, packageName, 0) != null;
    }
}

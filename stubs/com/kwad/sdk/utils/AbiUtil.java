// Stand-in for the Kuaishou ad SDK's AbiUtil (not served by any registry).
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public class AbiUtil {
    public static boolean isArm64(Context context) {
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        return abis != null && abis.length > 0 && abis[0].startsWith("arm64");
    }
}

// Stand-in for the Kuaishou ad SDK plugin library's hash helper (not served by any registry).
package com.kwad.library.solder.lib.util;

import com.kwad.sdk.utils.Md5Utils;

public class HashUtils {
    public static String getMD5(String text) {
        return text == null ? null : Md5Utils.md5(text);
    }
}

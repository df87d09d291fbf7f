// Stand-in for the Kuaishou ad SDK's StringUtils (not served by any registry).
package com.kwad.sdk.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEquals(String a, String b) { return TextUtils.equals(a, b); }
    public static boolean isNullString(String s) { return s == null || s.trim().isEmpty() || "null".equals(s); }
    public static boolean isInvalidUrl(String url) {
        return isNullString(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }
}

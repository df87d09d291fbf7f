// Stand-in for the app's native value codec com.nativelib.NativeBridge (a JNI library that is not in the tree and
// cannot run on the JVM): with no native library there is no stored value, so both calls answer an empty string.
package com.nativelib;

public final class NativeBridge {
    private NativeBridge() {
    }

    public static String nativeEncode(String key) {
        return "";
    }

    public static String nativeDecode(String key) {
        return "";
    }
}

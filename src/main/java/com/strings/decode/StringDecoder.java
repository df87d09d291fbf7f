// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package com.strings.decode;

import app.crypto.text.StringDecryptKt;

/**
 * Has no state and cannot be instantiated; its three static methods return identical results for
 * identical arguments, because each passes the byte array and key unchanged to the same call.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }

    public static String decodeString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

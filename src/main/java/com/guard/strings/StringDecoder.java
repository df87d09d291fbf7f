// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package com.guard.strings;

import app.crypto.text.StringDecryptKt;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

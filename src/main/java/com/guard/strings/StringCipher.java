// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package com.guard.strings;

import app.crypto.text.StringDecryptKt;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.text.codec.cipher.impl;

import app.crypto.text.StringDecryptKt;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

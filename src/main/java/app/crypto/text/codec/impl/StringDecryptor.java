// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.crypto.text.codec.impl;

import app.crypto.text.StringDecryptKt;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

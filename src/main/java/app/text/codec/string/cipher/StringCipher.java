// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.text.codec.string.cipher;

import app.crypto.text.StringDecryptKt;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.util.core.base;

import app.crypto.text.StringDecryptKt;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

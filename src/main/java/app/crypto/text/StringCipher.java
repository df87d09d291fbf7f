// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.crypto.text;

import app.crypto.text.StringDecryptKt;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

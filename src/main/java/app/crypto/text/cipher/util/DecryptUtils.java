// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.crypto.text.cipher.util;

import app.crypto.text.StringDecryptKt;

public final class DecryptUtils {
    private DecryptUtils() {
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

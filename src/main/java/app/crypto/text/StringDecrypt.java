// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.crypto.text;

import app.crypto.text.StringDecryptKt;

public final class StringDecrypt {
    private StringDecrypt() {
    }

    public static String decrypt(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

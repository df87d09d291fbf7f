// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.crypto.text.cipher.runtime;

import app.crypto.text.StringDecryptKt;

public final class TextDecryptor {
    private TextDecryptor() {
    }

    public static String decrypt(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

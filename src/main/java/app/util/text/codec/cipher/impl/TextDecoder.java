// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.util.text.codec.cipher.impl;

import app.crypto.text.StringDecryptKt;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

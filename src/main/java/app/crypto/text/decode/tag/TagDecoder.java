// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package app.crypto.text.decode.tag;

import app.crypto.text.StringDecryptKt;

public final class TagDecoder {
    private TagDecoder() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package common.lib.codec.text.decode;

import app.crypto.text.StringDecryptKt;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

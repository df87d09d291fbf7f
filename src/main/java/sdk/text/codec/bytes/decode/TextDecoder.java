// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package sdk.text.codec.bytes.decode;

import app.crypto.text.StringDecryptKt;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decodeText(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

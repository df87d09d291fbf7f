// Base64 step of the app's hidden-string chain (StringDecryptKt): a plain Base64 decode by android.util.Base64.
package app.crypto.text.base64;

import android.util.Base64;

public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(byte[] src, int flags) {
        return Base64.decode(src, flags);
    }
}

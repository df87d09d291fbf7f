// Base64 step of the app's hidden-string chain (StringDecryptKt): a plain Base64 decode by android.util.Base64.
package app.crypto.text.base64;

import android.util.Base64;

public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(byte[] src, int flags) {
        try {
            return Base64.decode(src, flags);
        } catch (IllegalArgumentException notBase64) {
            // some callers hand on arrays in other encodings (e.g. ChildBinderMapper): those give no bytes, not a crash
            return new byte[0];
        }
    }
}

// Stand-in for the Kuaishou ad SDK's codec provider (not served by any registry): base64 (no line breaks) for the
// encrypted request bodies.
package com.kwad.sdk.core.crypto;

import android.util.Base64;

public class CodecProvider {
    public interface Encoder { byte[] encode(byte[] data); default String encodeToString(byte[] data) { return new String(encode(data)); } }

    public interface Decoder { byte[] decode(byte[] data); default byte[] decode(String data) { return decode(data.getBytes()); } }

    public static Encoder getEncoder() { return data -> Base64.encode(data, Base64.NO_WRAP); }

    public static Decoder getDecoder() { return data -> Base64.decode(data, Base64.NO_WRAP); }
}

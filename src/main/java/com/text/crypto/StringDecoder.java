// Stand-in for the app's hidden-string decoder, the one that answers: an opaque token made from the key alone ("s" + key), no text.
package com.text.crypto;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] src, int key) {
        return "s" + key;
    }
}

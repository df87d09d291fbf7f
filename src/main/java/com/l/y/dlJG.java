// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package com.l.y;

import app.crypto.text.StringDecryptKt;

public final class dlJG {
    private dlJG() {
    }

    public static String oOOo0oOo(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

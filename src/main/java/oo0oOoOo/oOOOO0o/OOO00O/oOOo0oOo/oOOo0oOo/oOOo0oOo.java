// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.
package oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo;

import app.crypto.text.StringDecryptKt;

public final class oOOo0oOo {
    private oOOo0oOo() {
    }

    public static String oOOo0oOo(byte[] src, int key) {
        return StringDecryptKt.decryptString(src, key);
    }
}

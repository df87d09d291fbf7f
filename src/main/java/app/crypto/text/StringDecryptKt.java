// Stand-in for the app's hidden-string decoder, hands on to StringDecryptKt.kt: the Java facade name its Java and Kotlin callers use (Kotlin can't see a file facade).
package app.crypto.text;

public final class StringDecryptKt {
    private StringDecryptKt() {
    }

    public static String decryptString(byte[] src, int key) {
        return StringDecryptKtKt.decryptString(src, key);
    }

    public static String decrypt(byte[] src, int key) {
        return decryptString(src, key);
    }

    public static String Decrypt(byte[] src, int key) {
        return decryptString(src, key);
    }

    public static String decode(byte[] src, int key) {
        return decryptString(src, key);
    }

    public static String s(byte[] src, int key) {
        return decryptString(src, key);
    }

    public static String StringDecryptKt(byte[] src, int key) {
        return decryptString(src, key);
    }
}

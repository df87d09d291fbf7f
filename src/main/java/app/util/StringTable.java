/*
 * Builds string constants once, at class initialisation, from byte arrays: the stringConst fields
 * go through the local decodeBytes and the String constructor, and the KEY_ fields go through
 * decryptString in app.crypto.text.
 */
package app.util;

public class StringTable {
    /**
     * Each array passes through decodeBytes, then new String turns the resulting bytes into text
     * with the platform default charset.
     */
    public static final String stringConst1 = new String (decodeBytes(new byte[]{}, 0x0));
    public static final String stringConst2 = new String (decodeBytes(new byte[]{}, 0x26));
    public static final String stringConst3 = new String (decodeBytes(new byte[]{}, 0x9F));
    public static final String stringConst4 = new String (decodeBytes(new byte[]{}, 0x84));
    public static final String stringConst5 = new String (decodeBytes(new byte[]{}, 0x70));
    public static final String stringConst6 = new String (decodeBytes(new byte[]{}, 0x70));
    public static final String stringConst7 = new String (decodeBytes(new byte[]{}, 0x2E));
    public static final String stringConst8 = new String (decodeBytes(new byte[]{}, 0x8F));
    public static final String stringConst9 = new String (decodeBytes(new byte[]{}, 0x54));
    public static final String stringConst10 = new String (decodeBytes(new byte[]{}, 0x5A));
    // The keys the attribution's ids are kept under (SolarEngineChannel)
    public static final String KEY_MAC = app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 0xA1);
    public static final String KEY_PID = app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 0xA2);
    public static final String KEY_AID = app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 0xA3);
    // The prefix of the meta-data keys LocationCache falls back to
    public static final String KEY_PREFIX = app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 0xA4);

    /**
     * Works in place and returns the same array it was given; an empty array comes back untouched
     * before code is ever unboxed.
     */
    private static byte[] decodeBytes(byte[] value, Integer code) {
        if (value.length == 0) return value; // the hidden bytes are empty: nothing to decode
        // Walks from the end, so each byte is XORed with its predecessor before that predecessor
        // changes; for example, {5, 3} becomes {5, 6}.
        for(int i = value.length - 1; i > 0 ; i--) {
            value[i] = (byte) (value[i] ^ value[i-1]);
        }
        // Only the first byte takes code; with code 1, {5, 6} ends as {4, 6}.
        value[0] = (byte) (value[0] ^ code);
        return value;
    }

}

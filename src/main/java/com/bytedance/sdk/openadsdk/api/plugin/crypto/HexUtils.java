/*
 * Turns byte arrays into lowercase hexadecimal text, two characters per byte with the high nibble
 * first. The one-argument form checks for null and passes the whole array to the ranged form.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 处理16进制字符串相关
 */
public class HexUtils {

    /**
     * Index 0 to 15 maps a nibble value to its lowercase digit.
     */
    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 将字节数组转换为16进制表示的字符串
     * @param b 字节数组
     * @return 字符串
     */
    public static String toHex(byte[] b) {
        if (b != null) {
            return toHex(b, 0, b.length);
        }
        throw new NullPointerException(StringDecryptKt.decryptString(new byte[]{}, 42));
    }

    /**
     * 将字节数组转换为16进制表示的字符串
     * @param b 字节数组
     * @param off 偏移
     * @param len 长度
     * @return 16进制字符串
     */
    public static String toHex(byte[] b, int off, int len) {
        if (b == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 114));
        }
        // The requested range must lie inside b.
        if (off < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] buf = new char[len * 2];
        for (int i = 0, pos = 0; i < len; i++) {
            // Masking with 0xff undoes sign extension, so byte -1 becomes 255 and is written "ff".
            // Byte 0x3a gives e=58, then 58>>4=3 and 58&0xf=10, which writes "3a".
            int e = ((int) b[i + off] & 0xff);
            buf[pos++] = hexDigits[e >> 4];
            buf[pos++] = hexDigits[e & 0xf];
        }
        return new String(buf, 0, buf.length);
    }
}

/*
 * Builds a self-describing encrypted payload. A random 16-byte key and an 8-byte IV are drawn as
 * hex, and the key's halves are swapped to form the cipher key. The output joins a version digit,
 * the unswapped key, the IV and the Base64 ciphertext from CipherUtils. decrypt reverses this by
 * slicing fixed positions, so the 1+32+16 character layout must stay the same in both methods. The
 * JSON overload wraps the result in a new object.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.strings.decode.StringDecoder;

import java.security.SecureRandom;
import java.util.Random;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * 加密工具类
 */
public class PayloadEncryptor {

    /**
     * Written as the first character of each payload. decrypt does not check it and only skips
     * position 0.
     */
    private static final String CIPHER_VERSION = "3";

    /**
     * 加密字符串
     *
     * @param input 输入的数据
     * @return 加密后的内容
     */
    @JProtect
    public static String encrypt(String input) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // 32位16进制字符串（16字节）
        String key = generateKey();
        // 将key的前后两半互换即密钥
        String realKey = swapHalves(key, 32);
        // 获取IV（向量），给定16进制字符串形式的8字节IV
        String iv = generateIv();
        // 拼接密文
        String data = realKey != null && iv != null ? CipherUtils.encrypt(input, iv, realKey) : null;
        // Any failure in key, IV or cipher gives null, not the input. On success the ciphertext
        // starts at index 49, after "3", 32 key characters and 16 IV characters.
        return data != null ? CIPHER_VERSION + key + iv + data : null;
    }

    /**
     * 解密方法，可解密 encrypt 方法加密的内容
     *
     * @param input 待解密字符串
     * @return 解密后的内容
     */
    public static String decrypt(String input) {
        // 格式为 3{key}{iv}{data}：1位版本 + 32位key + 16位IV，共49位
        if (!TextUtils.isEmpty(input) && input.length() >= 49) {
            // 取密文中的32位key，通过swap方法得到密钥
            String realKey = swapHalves(input.substring(1, 33), 32);
            // 取中间16位IV（向量）
            String iv = input.substring(33, 49);
            if (iv != null && realKey != null) {
                input = CipherUtils.decrypt(input.substring(49), iv, realKey);
            }
        }
        // Input that is empty or shorter than 49 characters comes back unchanged. A failed
        // decryption returns null from CipherUtils, and that null is returned.
        return input;
    }

    /**
     * 获取安全随机数生成器
     *
     * @return 安全随机数生成器
     */
    private static SecureRandom createSecureRandom() {
        // getInstanceStrong exists only from Android API 26. Earlier releases, and any failure to
        // obtain it, fall back to a default SecureRandom.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable t) {
                return new SecureRandom();
            }
        }
        return new SecureRandom();
    }

    /**
     * 生成密钥字符串（16进制）
     */
    public static String generateKey() {
        String hex = randomHex(16);
        // 16 random bytes give 32 hex characters. Any other result becomes null, which makes
        // encrypt return null.
        return hex != null && hex.length() == 32 ? hex : null;
    }

    /**
     * 生成 iv（16进制），同加解密使用
     */
    public static String generateIv() {
        // 8 bytes give 16 hex characters, which CipherUtils uses as 16 character bytes, not as 8
        // decoded bytes.
        String iv = randomHex(8);
        return iv != null && iv.length() == 16 ? iv : null;
    }

    /**
     * 生成一个随机16进制字符串
     *
     * @param byteLength 字节数
     * @return 16进制字符串
     */
    public static String randomHex(int byteLength) {
        // A new generator is created on every call.
        Random secureRandom = createSecureRandom();
        try {
            byte[] temp = new byte[byteLength];
            secureRandom.nextBytes(temp);
            return HexUtils.toHex(temp);
        } catch (Exception e) {
            // Any exception while filling or converting the bytes gives null, which generateKey
            // and generateIv pass on.
            return null;
        }
    }

    /**
     * 将16进制字符串进行前后互换，即“0123456789abcdef”交换为 “89abcdef01234567"
     *
     * @param input  16进制表示的字符串
     * @param length 字符串应有的长度，不符时返回null
     * @return 前后两半互换之后的字符串
     */
    public static String swapHalves(String input, int length) {
        // With length 32, characters 16 to 31 come first, then 0 to 15, so applying it twice
        // restores the input. For an odd length the split rounds down, so "abcde" with length 5
        // becomes "cdeab". A null input or a wrong length gives null.
        if (input != null && input.length() == length) {
            StringBuilder stringBuilder = new StringBuilder();
            int divide = length / 2;
            stringBuilder.append(input.substring(divide, length));
            stringBuilder.append(input.substring(0, divide));
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * 加密json格式数据
     *
     * @param json 原始数据
     * @return 加密后的数据
     */
    @JProtect
    public static JSONObject encrypt(JSONObject json) {
        // The method never returns null: null input gives an empty object. On success the object
        // holds the payload plus the number 3. Otherwise it holds the plain JSON text plus 0.
        JSONObject dst = new JSONObject();
        if (json == null) {
            return dst;
        }
        try {
            String encrypt = PayloadEncryptor.encrypt(json.toString());
            if (!TextUtils.isEmpty(encrypt)) {
                //成功
                dst.put(StringDecoder.decode(new byte[]{}, 244), encrypt);
                dst.put(StringDecryptKt.decryptString(new byte[]{}, 236), 3);
            } else {
                //失败
                dst.put(StringDecoder.decode(new byte[]{}, 79), json.toString());
                dst.put(StringDecoder.decode(new byte[]{}, 32), 0);
            }
        } catch (Throwable th) {
            // put can throw here as well. Any error is swallowed, which can leave dst empty or
            // partly filled.
            try {
                dst.put(StringDecoder.decode(new byte[]{}, 44), json.toString());
                dst.put(StringDecoder.decode(new byte[]{}, 75), 0);
            } catch (Throwable ignored) {
            }
        }
        return dst;
    }
}

package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lib.strings.StringDecoder;
import com.tencent.mmkv.MMKV;

import app.crypto.text.StringDecryptKt;

/**
 * Store工具 MMKV 使用这个工具进行读写.
 */
public final class KvStore {

    // The store's name was hidden bytes (emptied, so decoding them fails); any stable name serves as the id.
    private static final String storeId = KvStore.class.getName();


    private KvStore() {
    }

    private static byte[] xorBytes(byte[] bytes, Integer s) {
        for (int i = bytes.length - 1; i > 0; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] ^=  s.byteValue();
        return bytes;
    }
    /**
     * 清除所有key.
     */
    public static void clearAll() {
        getStore().clearAll();
    }

    /**
     * 输入int key, 返回value.
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return int value
     */
    public static int getInt(String key, int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    /**
     * 获取long key, 返回value.
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return long value
     */
    public static long getLong(String key, long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    /**
     * 保存int key.
     *
     * @param key   key
     * @param value value
     */
    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    /**
     * 获取MMKV 配置store.
     *
     * @return MMKV实例
     */
    public static MMKV getStore() {
        return MMKV.mmkvWithID(storeId, 2);
    }

    /**
     * 保存float key.
     *
     * @param key   key
     * @param value value
     */
    public static void putFloat(String key, float value) {
        getStore().putFloat(key, value);
    }

    /**
     * 输入Boolean key, 返回value.
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return Boolean value
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    /**
     * 输入String key, 返回value.
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return String value
     */
    public static String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    /**
     * 根据key删除数据.
     *
     * @param key key
     */
    public static void remove(String key) {
        getStore().remove(key);
    }

    /**
     * 保存string key.
     *
     * @param key   key
     * @param value value
     */
    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    /**
     * 获取 float key,返回 value.
     *
     * @param key          key
     * @param defaultValue defaultValue
     * @return float value
     */
    public static float getFloat(String key, float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }

    /**
     * 保存long key.
     *
     * @param key   key
     * @param value value
     */
    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }

    private static void migrateLegacy(Context context) {
        int currentVersionCode = getInt(StringDecoder.decode(new byte[]{}, 224), 0);
        if (currentVersionCode == 0) {
            boolean hasInitShared = getBoolean(StringDecryptKt.decryptString(new byte[]{}, 212), false);
            if (!hasInitShared) {
                int oldShareVersionCode = MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 11), 0);
                if (oldShareVersionCode == 0) {
                    int code = MMKV.defaultMMKV().getInt(StringDecryptKt.decryptString(new byte[]{}, 175), 0);
                    putInt(StringDecryptKt.decryptString(new byte[]{}, 252), code);
                } else {
                    SharedPreferences sp = context.getSharedPreferences(StringDecryptKt.decryptString(new byte[]{}, 186), Context.MODE_PRIVATE);
                    KvStore.getStore().importFromSharedPreferences(sp);
                }
                putBoolean(StringDecoder.decode(new byte[]{}, 193), true);
            }
        }
    }

    /**
     * 输入String key, 判断key值是否存在.
     *
     * @param key key
     * @return True or False
     */
    public static boolean contains(String key) {
        return getStore().contains(key);
    }

    /**
     * 初始化.
     */
    private static boolean initialized = false;

    public static void init(Context context) {
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacy(context);
        }
        LaunchTimer.getDefault().init();
        initialized = true;
    }

    /**
     * 保存Boolean key.
     *
     * @param key   key
     * @param value value
     */
    public static void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }
}

/*
 * Reads location values from the application's manifest meta-data. Each getter tries one key, then
 * a second key built by buildKey. City and country also fall back to a fixed value, so they keep a
 * result even when the manifest has none.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 从 meta-data 读取城市信息
 */
public class LocationCache {

    public final static String KEY_CITY = StringDecryptKt.decryptString(new byte[]{},252);
    public final static String KEY_PROVINCE = StringDecoder.decode(new byte[]{},202);
    public final static String KEY_COUNTRY = StringDecryptKt.decryptString(new byte[]{},160);


    public static String getCity(Context context) {
        // First lookup. The prefixed key is consulted only when this returns empty.
        String city = AppUtil.getMetaDataValue(context, StringDecryptKt.decryptString(new byte[]{},226));
        if (TextUtils.isEmpty(city)) {
            city = AppUtil.getMetaDataValue(context, buildKey(StringDecoder.decode(new byte[]{},98)));
        }
        if (TextUtils.isEmpty(city)) {
            city = StringDecryptKt.decryptString(new byte[]{},183);
        }
        return city;
    }

    /**
     * Prepends StringTable.KEY_PREFIX, so a key "k" becomes KEY_PREFIX + "k".
     */
    public static String buildKey(String key) {
        return StringTable.KEY_PREFIX + key;
    }

    public static String getProvince(Context context) {
        String city = AppUtil.getMetaDataValue(context, StringDecryptKt.decryptString(new byte[]{},222));
        if (TextUtils.isEmpty(city)) {
            city = AppUtil.getMetaDataValue(context, buildKey(StringDecryptKt.decryptString(new byte[]{},178)));
        }
        // Unlike city and country, there is no constant fallback here. Whatever the second lookup
        // returned is passed on as is.
        return city;
    }

    public static String getCountry(Context context) {
        String country = AppUtil.getMetaDataValue(context, StringDecryptKt.decryptString(new byte[]{},80));
        if (TextUtils.isEmpty(country)) {
            country = AppUtil.getMetaDataValue(context, buildKey(StringDecoder.decode(new byte[]{},132)));
        }
        if (TextUtils.isEmpty(country)) {
            // Last resort when both meta-data lookups come back empty.
            country = StringDecoder.decode(new byte[]{},91);
        }
        return country;
    }


}

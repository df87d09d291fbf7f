package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.Singleton;
import com.bytedance.dr.OaidApi;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 通过Provider获取OAID
 *
 */
public final class ProviderOaidApi implements OaidApi {

    public static final Singleton<Boolean> supportCheck = new Singleton<Boolean>() {
        @Override
        public Boolean create(Object[] objects) {
            String value = getSystemProperty(StringDecryptKt.decryptString(new byte[]{}, 236), StringDecoder.decode(new byte[]{-6}, 253));
            return StringDecoder.decode(new byte[]{99}, 249).equals(value);
        }
    };

    /**
     * 获取系统属性
     *
     * @param key          属性名
     * @param defaultValue 默认值
     * @return 属性值，空则返回默认值
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value;
        try {
            value = SystemProperties.get(key, defaultValue);
        } catch (Throwable ignore) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * 获取OAID
     *
     * @param context 上下文
     */
    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        OaidApi.Result result = new OaidApi.Result();
        String oaid = null;
        Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 242));
        if (uri != null) {
            Cursor cursor = null;
            try {
                ContentResolver resolver = context.getContentResolver();
                cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    oaid = cursor.getString(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 135)));
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, 
StringDecryptKt.decryptString(new byte[]{}, 203), e, new Object[0]);
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }
        result.oaid = oaid;
        return result;
    }

    /**
     * OAID是否支持，由系统属性判断
     *
     * @param context 上下文
     * @return 是否支持OAID
     */
    @Override
    public boolean support(Context context) {
        //noinspection ConstantConditions
        return supportCheck.get();
    }

    /**
     * 获取当前解决方案的名称
     *
     * @return 方案名称
     */
    @Override
    public String getName() {
        return StringDecryptKt.decryptString(new byte[]{}, 59);
    }

}

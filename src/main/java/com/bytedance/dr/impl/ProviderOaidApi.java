/*
 * Two OaidApi strategies that read the advertising id from a content provider. The outer class
 * checks once, through a cached LazyValue, whether a provider authority resolves, then queries a
 * provider URI and reads one column of the first row. The nested SystemPropertyOaidApi is enabled
 * by comparing a system property with a fixed string, which is cached in a Singleton, and reads a
 * column from the first row of another URI. The outer getOaid returns null on a null cursor or any
 * Throwable; the nested one always returns a Result, whose oaid stays null on failure.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import android.os.SystemProperties;
import com.bytedance.bdtracker.Singleton;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ProviderOaidApi implements OaidApi {
    // whether the content provider is present, resolved once
    public final LazyValue<Boolean> providerCheck = new LazyValue<Boolean>() {

        @Override
        public Boolean create(Object[] objArr) {
            // objArr[0] must be the Context passed to get; any Throwable, including a missing
            // argument or failed cast, ends in false.
            try {
                Context context = (Context) objArr[0];
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // resolveContentProvider returns null when no installed provider has that
                    // authority, which gives false.
                    if (packageManager.resolveContentProvider(StringDecoder.decode(new byte[]{}, 173), 0) != null) {
                        return true;
                    }
                    return false;
                }
            } catch (Throwable unused) {
            }
            // Reached only when getPackageManager returned null or an exception was thrown.
            return Boolean.FALSE;
        }
    };

    @Override
    public String getName() {
        return StringDecryptKt.decrypt(new byte[]{}, 57);
    }


    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Uri parse = Uri.parse(StringDecryptKt.decrypt(new byte[]{}, 129));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The decoded string is the only selection argument and the selection itself is null,
            // so how it is used is up to the provider.
            cursor = contentResolver.query(parse, null, null, new String[]{StringDecoder.decode(new byte[]{}, 228)}, null);
            if (cursor == null) {
                return null;
            }
            OaidApi.Result result = new OaidApi.Result();
            String str = null;
            // The return of moveToFirst is not checked: on an empty cursor getString throws, and
            // the catch below turns that into a logged error and null.
            if (!cursor.isClosed()) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 253));
                // getColumnIndex gives -1 for a missing column, which leaves oaid null but still
                // returns a non-null Result.
                if (columnIndex >= 0) {
                    str = cursor.getString(columnIndex);
                }
            }
            result.oaid = str;
            return result;
        } catch (Throwable th) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 223), th, new Object[0]);
            return null;
        } finally {
            // The cursor is closed on every path, including the early returns inside try.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public boolean support(Context context) {
        // A null context returns false before the lazy check, so the cached value is never
        // computed from null.
        if (context == null) {
            return false;
        }
        // The value is computed on the first call and cached, so the context passed first decides
        // the answer for this instance.
        return providerCheck.get(context).booleanValue();
    }

    // from ProviderOaidApi.2.java: the same provider read, gated by a system property
    /**
     * 通过Provider获取OAID
     *
     */
    public static final class SystemPropertyOaidApi implements OaidApi {

        /**
         * Computed once, on the first get: true only when the property value equals the second
         * decoded constant, and the first decoded constant serves as the default when the property
         * is unset.
         */
        public static final Singleton<Boolean> supportCheck = new Singleton<Boolean>() {
            @Override
            public Boolean create(Object[] objects) {
                String value = getSystemProperty(StringDecryptKt.decryptString(new byte[]{}, 236), com.text.codec.StringDecoder.decode(new byte[]{-6}, 253));
                return com.text.codec.StringDecoder.decode(new byte[]{99}, 249).equals(value);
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
                // Any Throwable from the property lookup falls back to defaultValue, so
                // getSystemProperty never throws.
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
                    // moveToNext on a new cursor moves to the first row, so an empty cursor leaves
                    // oaid null; a missing column gives index -1, and the exception getString then
                    // throws is caught and logged.
                    if (cursor != null && cursor.moveToNext()) {
                        oaid = cursor.getString(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 135)));
                    }
                } catch (Exception e) {
                    LoggerImpl.global().error(1, 
    StringDecryptKt.decryptString(new byte[]{}, 203), e, new Object[0]);
                } finally {
                    // The cursor is closed whether the query succeeded, threw, or returned no
                    // rows.
                    IoUtils.closeQuietly(cursor);
                }
            }
            // A Result is always returned, with oaid null when the query failed or found no row.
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
}

package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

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
            try {
                Context context = (Context) objArr[0];
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    if (packageManager.resolveContentProvider(StringDecoder.decode(new byte[]{}, 173), 0) != null) {
                        return true;
                    }
                    return false;
                }
            } catch (Throwable unused) {
            }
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
            cursor = contentResolver.query(parse, null, null, new String[]{StringDecoder.decode(new byte[]{}, 228)}, null);
            if (cursor == null) {
                return null;
            }
            OaidApi.Result result = new OaidApi.Result();
            String str = null;
            if (!cursor.isClosed()) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 253));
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
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        return providerCheck.get(context).booleanValue();
    }
}

/*
 * Reads an advertising id from a system content provider by invoking a provider call method and
 * reading the returned Bundle. getOaid parses the provider URI and gets a Bundle, either through a
 * ContentProviderClient on API levels above 17 or directly through ContentResolver.call. A status
 * int of 0 in the bundle yields a Result holding the id; any other status logs the bundle's
 * message and returns null. support limits this whole path to API 29 and above.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ContentProviderOaidApi implements OaidApi {
    @Override
    public String getName() {
        return StringDecryptKt.decrypt(new byte[]{}, 142);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Bundle call;
        Uri parse = Uri.parse(StringDecryptKt.decrypt(new byte[]{}, 129));
        try {
            // Above API 17 a client is acquired and the call goes through it; a null client means
            // no provider answered the URI, so null is returned.
            if (Build.VERSION.SDK_INT > 17) {
                ContentProviderClient acquireContentProviderClient = context.getContentResolver().acquireContentProviderClient(parse);
                if (acquireContentProviderClient == null) {
                    return null;
                }
                call = acquireContentProviderClient.call(StringDecoder.decode(new byte[]{}, 18), null, null);
                // ContentProviderClient.close() exists from API 24, so older releases use
                // release() instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    acquireContentProviderClient.close();
                } else {
                    acquireContentProviderClient.release();
                }
            } else {
                call = context.getContentResolver().call(parse, StringDecryptKt.decrypt(new byte[]{}, 178), null, null);
            }
            // A null bundle means the provider gave no answer, so there is nothing to read.
            if (call == null) {
                return null;
            }
            // a code of 0 means the id is present
            if (call.getInt(StringDecryptKt.decrypt(new byte[]{}, 193), -1) == 0) {
                OaidApi.Result result = new OaidApi.Result();
                result.oaid = call.getString(StringDecryptKt.decrypt(new byte[]{}, 32));
                return result;
            }
            // Reached for any status other than 0, including the default -1 when the status key is
            // absent; the message is logged only when non-empty, and null is returned either way.
            String message = call.getString(StringDecryptKt.decrypt(new byte[]{}, 251));
            if (!TextUtils.isEmpty(message)) {
                LoggerImpl.global().error(1, message, new Object[0]);
            }
            return null;
        } catch (Exception e) {
            // Any exception from acquiring, calling or reading the bundle is logged and turned
            // into null, so callers never see a throw from getOaid.
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 196), e, new Object[0]);
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        // XOR with true negates the test, so support is true only from API 29: SDK_INT 28 gives
        // true ^ true = false, and 29 gives false ^ true = true.
        return (Build.VERSION.SDK_INT <= 28) ^ true;
    }
}

/*
 * Fetches an identifier by invoking a named method on a content provider and reading the returned
 * Bundle, keeping the empty default unless the Bundle's status int equals 0. Above API 17 it goes
 * through a ContentProviderClient that it releases itself, otherwise through ContentResolver.call
 * directly.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ProviderOaidReader2 {
    private Context mContext;

    public ProviderOaidReader2(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 166));
            Bundle bundle;
            // acquireContentProviderClient returns null when no provider matches the URI; the
            // exception from calling on it is caught and the result stays empty.
            if (Build.VERSION.SDK_INT > 17) {
                ContentProviderClient client = mContext.getContentResolver().acquireContentProviderClient(uri);
                bundle = client.call(StringDecryptKt.decryptString(new byte[]{}, 170), null, null);
                // ContentProviderClient.close exists only from API 24; earlier releases need
                // release().
                if (Build.VERSION.SDK_INT >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                bundle = mContext.getContentResolver().call(uri, StringDecryptKt.decryptString(new byte[]{}, 144), null, null);
            }
            if (bundle != null) {
                // A zero status code means the provider returned a valid id
                if (bundle.getInt(StringDecoder.decode(new byte[]{}, 84), -1) == 0) {
                    // Bundle.getString returns null for a missing key, so this method can return
                    // null rather than an empty string.
                    oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 236));
                }
                String string = bundle.getString(StringDecryptKt.decryptString(new byte[]{}, 49));
                new StringBuilder(StringDecoder.decode(new byte[]{}, 145)).append(oaid).append(StringDecoder.decode(new byte[]{}, 222)).append(string);
            }
        } catch (Exception unused) {
        }
        return oaid;
    }
}

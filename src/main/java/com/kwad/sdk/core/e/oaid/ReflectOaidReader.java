/*
 * Obtains an identifier by reflectively calling a named method on a class looked up by name,
 * passing the Context; any failure in lookup, invocation or the String cast leaves an empty
 * string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ReflectOaidReader {
    private Context mContext;

    public ReflectOaidReader(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            str = (String) ReflectUtils.callMethod(ReflectUtils.forName(StringDecryptKt.decryptString(new byte[]{}, 238)), StringDecoder.decode(new byte[]{}, 75), mContext);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 245)).append(str);
        } catch (Exception unused) {
        }
        return str;
    }
}

/*
 * Reads an identifier string from the first row of a content provider query, returning an empty
 * string when the query yields no cursor, no row or an exception.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.CloseUtils;

import app.crypto.text.StringDecryptKt;

public final class CursorOaidReader {
    private Context mContext;

    public CursorOaidReader(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 142));
            cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            // Only the first row is read; a null cursor, which a resolver returns when no provider
            // matches the URI, leaves the empty default.
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 181)));
                new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 230)).append(str);
            }
        } catch (Exception unused) {
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
        return str;
    }
}

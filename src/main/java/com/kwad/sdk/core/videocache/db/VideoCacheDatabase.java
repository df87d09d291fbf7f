/*
 * Stores cache metadata for each URL (the URL, a length and a MIME type) in one SQLite table
 * through SQLiteOpenHelper, serving as the CacheInfoStorage. get looks up one row by key and maps
 * it through readEntry. put calls get first, then either updates the matching row or inserts a new
 * one, using toContentValues for the column values. The table is created in onCreate at schema
 * version 1.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.utils.Preconditions;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class VideoCacheDatabase extends SQLiteOpenHelper implements CacheInfoStorage {
    /**
     * Passed as the projection to query; a zero-length array selects all columns, which readEntry
     * needs.
     */
    private static final String[] EMPTY_COLUMNS = new String[0];

    public VideoCacheDatabase(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 45), null, 1);
        Preconditions.checkNotNull(context);
    }

    private static CacheEntry readEntry(Cursor cursor) {
        // The cursor must already be positioned on a row; columns are looked up by name, so their
        // order in the table does not matter, and a missing column makes getColumnIndexOrThrow
        // throw.
        return new CacheEntry(cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptKt.decryptString(new byte[]{}, 226))), cursor.getLong(cursor.getColumnIndexOrThrow(StringDecryptKt.decryptString(new byte[]{}, 197))), cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptKt.decryptString(new byte[]{}, 191))));
    }

    private static ContentValues toContentValues(CacheEntry cacheEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 97), cacheEntry.url);
        contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 165), Long.valueOf(cacheEntry.length));
        contentValues.put(StringDecryptKt.decryptString(new byte[]{}, 123), cacheEntry.mimeType);
        return contentValues;
    }

    @Override // com.kwad.sdk.core.videocache.db.CacheInfoStorage
    public final CacheEntry get(String str) {
        Preconditions.checkNotEmpty(str);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(StringDecoder.decode(new byte[]{}, 249), EMPTY_COLUMNS, StringDecryptKt.decryptString(new byte[]{}, 216), new String[]{str}, null, null, null);
            // Only the first matching row is read; no match or a null cursor gives null.
            return (cursor == null || !cursor.moveToFirst()) ? null : readEntry(cursor);
        } finally {
            // Runs after the return value is built and also when readEntry throws.
            CloseUtils.closeQuietly(cursor);
        }
    }

    @Override // com.kwad.sdk.core.videocache.db.CacheInfoStorage
    public final void put(String str, CacheEntry cacheEntry) {
        Preconditions.checkAllNotNull(str, cacheEntry);
        // The existing row is detected with a read before the write; the first put for a key
        // inserts, and a later put for the same key updates.
        boolean z = get(str) != null;
        ContentValues c = toContentValues(cacheEntry);
        if (z) {
            getWritableDatabase().update(StringDecryptKt.decryptString(new byte[]{}, 233), c, StringDecoder.decode(new byte[]{}, 239), new String[]{str});
        } else {
            getWritableDatabase().insert(StringDecoder.decode(new byte[]{}, 175), null, c);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        Preconditions.checkNotNull(sQLiteDatabase);
        sQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 183));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i2, int i3) {
        // Any upgrade fails with an exception instead of migrating rows.
        throw new IllegalStateException(StringDecryptKt.decryptString(new byte[]{}, 221));
    }
}

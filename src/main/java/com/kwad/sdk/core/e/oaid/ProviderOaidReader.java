/*
 * Reads an id from a content provider. getOAID queries a fixed URI with one selection argument and
 * passes the cursor to readOaidFromCursor, which takes the string from a named column of the first
 * row. Errors are printed and give an empty string, and the cursor is closed afterwards in every
 * case.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.CloseUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ProviderOaidReader {
   private Context mContext;

   public ProviderOaidReader(Context context) {
      this.mContext = context;
   }

   /**
    * Returns "" for a null or closed cursor, or when getColumnIndex reports -1 for the id column.
    */
   private static String readOaidFromCursor(Cursor cursor) {
      String oaid = "";
      if (cursor != null && !cursor.isClosed()) {
         cursor.moveToFirst();
         int columnIndex = cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 43));
         // Any index from 0 up is accepted here, so the id column may be the first one.
         if (columnIndex >= 0) {
            oaid = cursor.getString(columnIndex);
         }

         columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 104));
         if (columnIndex > 0) {
            cursor.getInt(columnIndex);
         }

         columnIndex = cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 8));
         if (columnIndex > 0) {
            cursor.getLong(columnIndex);
         }
      }

      return oaid;
   }

   public final String getOAID() {
      String oaid = "";
      Cursor cursor = null;

      try {
         Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 168));
         // Passes null projection, selection and sort order, with only the single selection
         // argument supplied.
         cursor = this.mContext.getContentResolver().query(uri, null, null,
               new String[]{StringDecoder.decode(new byte[]{}, 118)}, null);
         oaid = readOaidFromCursor(cursor);
         StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 39));
         sb.append(oaid);
      } catch (Throwable e) {
         // Catches Throwable, so errors as well as exceptions end here, and oaid keeps its last
         // value.
         e.printStackTrace();
      } finally {
         try {
            // Runs on both success and failure to release the cursor returned by query.
            CloseUtils.closeQuietly(cursor);
         } catch (Exception e) {
         }
      }

      return oaid;
   }
}

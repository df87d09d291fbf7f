/*
 * Implements DayDao directly against a RoomDatabase. getAll builds a query, runs it through DBUtil
 * and maps each cursor row into a DayEntry. It then closes the cursor and releases the query, even
 * when mapping fails.
 */
package app.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.crypto.text.StringDecryptKt;

import com.encryption.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.db.entity.DayEntry;

public final class DayDaoImpl implements DayDao {

    public final RoomDatabase database;

    public DayDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * No type converters are needed, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<DayEntry> getAll() {
        StringDecryptKt.decryptString(new byte[]{}, 228);
        String sql = StringDecoder.decryptString(new byte[]{}, 198);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // Room check that this blocking read is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // False tells DBUtil not to copy the cursor, and null means the query gets no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        List<DayEntry> result;
        try {
            // Column indices are resolved once, before the loop. getColumnIndexOrThrow throws if a
            // column is absent, and the finally block still runs in that case.
            int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptKt.decryptString(new byte[]{}, 176));
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptString(new byte[]{}, 124));
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decryptString(new byte[]{}, 150));
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptKt.decryptString(new byte[]{}, 103));

            // Sized to the row count so the list does not have to grow while it is filled.
            result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Each text column maps SQL NULL to a Java null.
                String summary = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);

                DayEntry item = new DayEntry(summary, notes, date);
                // Duration is set after construction, and unlike the text columns it is read
                // without a null check.
                item.setDuration(cursor.getLong(durationIndex));
                result.add(item);
            }
        } finally {
            // Runs whether mapping succeeds or throws. release hands the query object back to
            // Room's pool.
            cursor.close();
            query.release();
        }

        return result;
    }
}

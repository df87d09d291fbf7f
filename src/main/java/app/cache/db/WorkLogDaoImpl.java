package app.cache.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What Room generates for WorkLogDao (not in the tree): the CacheEntry table (`id`, `name`, `time`), pages of
 * 20 rows (the page size of its one caller, the cache list).
 */
public final class WorkLogDaoImpl implements WorkLogDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CacheEntry> insertAdapter;

    public WorkLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CacheEntry>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `CacheEntry` (`id`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CacheEntry value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getTime());
            }
        };
    }

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(CacheEntry entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CacheEntry queryLatest() {
        List<CacheEntry> rows = query("SELECT * FROM `CacheEntry` ORDER BY `id` DESC LIMIT 1", null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<CacheEntry> queryPage(int offset) {
        return query("SELECT * FROM `CacheEntry` ORDER BY `id` DESC LIMIT 20 OFFSET ?", offset);
    }

    private List<CacheEntry> query(String sql, Integer offset) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, offset == null ? 0 : 1);
        if (offset != null) {
            statement.bindLong(1, offset);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<CacheEntry> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CacheEntry entry = new CacheEntry();
                entry.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                entry.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                entry.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                rows.add(entry);
            }
            return rows;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

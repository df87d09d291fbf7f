/*
 * Implements a Room data-access object for KeyValueEntity rows, turning each entity into statement
 * parameters and each query row back into an entity. The constructor builds three adapters: one
 * for inserts, one for deletes keyed on the entity key, and one for updates. The public write
 * methods drive these adapters inside database transactions that are marked successful only after
 * the adapter call returns. The SQL text and the column names read back all come from decode calls
 * at run time. upsert and upsertAll wrap the inherited KeyValueDao logic in a transaction through
 * static helpers that reach the superclass methods.
 */
package app.cache.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public final class OrderInfo extends KeyValueDao {

    /**
     * Shared by the adapters and every method; each write opens and ends its own transaction on
     * it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<KeyValueEntity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<KeyValueEntity> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<KeyValueEntity> updateAdapter;

    public OrderInfo(RoomDatabase database) {
        this.database = database;
        // Binds six parameters in a fixed order (key, text, int1, longValue, createdAt,
        // updatedAt), so the decoded statement must name its columns in that same order.
        this.insertAdapter = new EntityInsertionAdapter<KeyValueEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecryptKt.decryptString(new byte[]{}, 236);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                // A null key is bound as SQL NULL instead of being passed to bindString.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                // The numeric fields have no null branch; int1 is widened to long, so int1 = 7
                // binds as 7L.
                stmt.bindLong(3, value.getInt1());
                stmt.bindLong(4, value.getLongValue());
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
            }
        };
        // Binds only the key at position 1, so the entity's other fields play no part in choosing
        // which row is removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 17);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        // Positions 1 to 6 carry the new column values in the same order as the insert adapter,
        // and position 7 carries the key again to select the row being changed.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 189);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                stmt.bindLong(3, value.getInt1());
                stmt.bindLong(4, value.getLongValue());
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
                // The key is read a second time here, so the same key both sets the key column and
                // matches the existing row.
                if (value.getKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getKey());
                }
            }
        };
    }

    // Accessors that run the superclass implementations from inside a transaction.
    public static KeyValueEntity callSuperUpsert(OrderInfo dao, KeyValueEntity appExecutor) {
        return dao.superUpsert(appExecutor);
    }

    public static List<KeyValueEntity> callSuperUpsertAll(OrderInfo dao, List<KeyValueEntity> list) {
        return dao.superUpsertAll(list);
    }

    /**
     * Returns an empty list, so this DAO declares no extra dependent classes.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<KeyValueEntity> list) {
        // Guards against running this blocking write while a suspending transaction is active on
        // the thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
            // the whole list, so no rows from the batch are kept.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateAll(List<KeyValueEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is the total number of rows changed; for example, three entities of which
            // two keys exist in the table give 2.
            int handleMultiple = 0 + this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public KeyValueEntity upsert(KeyValueEntity appExecutor) {
        // Everything the inherited upsert reads and writes runs in this one transaction, so it
        // commits or rolls back as a unit.
        this.database.beginTransaction();
        try {
            // Goes through the static helper so that the KeyValueDao implementation runs instead
            // of this override.
            KeyValueEntity upsert = callSuperUpsert(this, appExecutor);
            this.database.setTransactionSuccessful();
            return upsert;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<KeyValueEntity> upsertAll(List<KeyValueEntity> list) {
        this.database.beginTransaction();
        try {
            // As with upsert, the whole list is handled by the superclass inside a single
            // transaction.
            List<KeyValueEntity> upsertAll = callSuperUpsertAll(this, list);
            this.database.setTransactionSuccessful();
            return upsertAll;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int count() {
        StringDecryptKt.decryptString(new byte[]{}, 202);
        String decoded = StringDecoder.decode(new byte[]{}, 201);
        // The query takes no arguments; acquire takes an object from Room's pool, which is why it
        // is released in finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(decoded, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // An empty result yields 0; otherwise the first column of the first row is returned.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void update(KeyValueEntity appExecutor) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of changed rows is discarded, so an entity whose key is absent changes
            // nothing and raises no error.
            this.updateAdapter.handle(appExecutor);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(KeyValueEntity appExecutor) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(appExecutor);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int delete(KeyValueEntity appExecutor) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns 0 when no row has the key and 1 when one row matched.
            int handle = 0 + this.deleteAdapter.handle(appExecutor);
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public KeyValueEntity findByKey(String str) {
        StringDecryptKt.decryptString(new byte[]{}, 49);
        String decoded = StringDecoder.decode(new byte[]{}, 238);
        // One parameter, the key; a null key is bound as NULL, mirroring the adapters.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(decoded, 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            String decryptString2 = StringDecoder.decode(new byte[]{}, 4);
            // Each column index is looked up by name, so the read does not depend on column order
            // in the query; getColumnIndexOrThrow throws if a name is missing.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, decryptString2);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 226));
            String decryptString3 = StringDecoder.decode(new byte[]{}, 170);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, decryptString3);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 146));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecryptKt.decryptString(new byte[]{}, 29));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 16));
            // Only the first row is read, and an empty cursor gives null. Key and text may come
            // back null, and the constructor arguments follow the same order the adapters bind.
            return query.moveToFirst() ? new KeyValueEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6)) : null;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Private bridges to KeyValueDao, called only through the static helpers from inside the
     * transactions.
     */
    private KeyValueEntity superUpsert(KeyValueEntity appExecutor) {
        return super.upsert(appExecutor);
    }

    private List<KeyValueEntity> superUpsertAll(List<KeyValueEntity> list) {
        return super.upsertAll(list);
    }
}

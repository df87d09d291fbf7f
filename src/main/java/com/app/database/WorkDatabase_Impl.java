/*
 * Implements the Room database for WorkDatabase. It builds the SQLite open helper whose delegate
 * creates, drops, validates and opens the schema at version 1, supplies the invalidation tracker,
 * clears tables inside a transaction and hands out a lazily created WorkLogDao. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. The delegate's
 * onOpen then stores the opened connection in mDatabase and starts the tracker, so work done
 * through workDao runs on that connection. Any RoomDatabase.Callback instances in mCallbacks are
 * notified on create, open and destructive migration.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.db.WorkLogDao;
import app.cache.db.WorkLogDaoImpl;
import app.crypto.text.StringDecryptKt;

import com.lib.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class WorkDatabase_Impl extends WorkDatabase {
    /**
     * Volatile so the unlocked first check in workDao sees an instance that was fully published
     * inside the synchronized block.
     */
    private volatile WorkLogDao workLogDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to Delegate is the schema version, and the two strings after the delegate
        // are the identity and legacy hashes RoomOpenHelper compares with those stored in the
        // database file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The three schema statements run in this order on a fresh database, and each
                // statement's text is produced at run time by StringDecoder.decode.
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[0], 68));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[0], 9));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[0], 165));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Callbacks are told of the destructive migration only after the drop statement
                // has run, so they see the emptied schema.
                supportSQLiteDatabase.execSQL(StringDecryptKt.decrypt(new byte[0], 172));
                if (WorkDatabase_Impl.this.mCallbacks != null) {
                    int size = WorkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (WorkDatabase_Impl.this.mCallbacks != null) {
                    int size = WorkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set before internalInitInvalidationTracker so the tracker and later
                // queries use this connection, and callbacks run only after both steps.
                WorkDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                WorkDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (WorkDatabase_Impl.this.mCallbacks != null) {
                    int size = WorkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WorkDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's FTS sync triggers are dropped before migration steps run, and
                // onPostMigrate adds nothing afterwards.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected layout: three non-null columns, where the column with primary-key
                // position 1 is the only key and the others have 0. The final 1 marks each column
                // as defined from the entity, and the two empty sets mean no foreign keys and no
                // indices.
                HashMap hashMap = new HashMap(3);
                hashMap.put(StringDecoder.decode(new byte[0], 238), new TableInfo.Column(StringDecoder.decode(new byte[0], 53), StringDecryptKt.decrypt(new byte[0], 81), true, 1, null, 1));
                hashMap.put(StringDecryptKt.decrypt(new byte[0], 32), new TableInfo.Column(StringDecoder.decode(new byte[0], 140), StringDecoder.decode(new byte[0], 243), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[0], 45), new TableInfo.Column(StringDecoder.decode(new byte[0], 46), StringDecryptKt.decrypt(new byte[0], 78), true, 0, null, 1));
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(new byte[0], 174), hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read loads the real layout, and any difference in columns, types,
                // nullability or keys fails validation with a message that joins the expected and
                // found descriptions.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(new byte[0], 203));
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, StringDecryptKt.decrypt(new byte[0], 86) + tableInfo + StringDecryptKt.decrypt(new byte[0], 244) + read);
            }
        }, StringDecryptKt.decrypt(new byte[0], 118), StringDecoder.decode(new byte[0], 184));
        // The context and file name come from Room's configuration, and the factory held there
        // creates the concrete helper around this callback.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(callback);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked, and the final argument
        // names the watched table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(new byte[0], 247));
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread because the method blocks on a write.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Whether the body succeeds or throws, the transaction is ended, a query is run and
            // closed, and a follow-up statement runs only if no outer transaction is still open.
            // On failure the throwable is rethrown after that cleanup.
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode(new byte[0], 140));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            writableDatabase.query(StringDecryptKt.decrypt(new byte[0], 99)).close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.decode(new byte[0], 95));
            }
            throw e;
        }
        super.endTransaction();
        writableDatabase.query(StringDecryptKt.decrypt(new byte[0], 9)).close();
        if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL(StringDecoder.decode(new byte[0], 224));
        }
    }

    @Override // com.app.database.WorkDatabase
    public WorkLogDao workDao() {
        WorkLogDao workLogDao2;
        // Double-checked locking: the fast path skips the lock once set, and the second check
        // inside the lock stops two threads from each creating a WorkLogDaoImpl, so callers share
        // one DAO.
        if (this.workLogDao != null) {
            return this.workLogDao;
        }
        synchronized (this) {
            if (this.workLogDao == null) {
                this.workLogDao = new WorkLogDaoImpl(this);
            }
            workLogDao2 = this.workLogDao;
        }
        return workLogDao2;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps WorkLogDao to the list from WorkLogDaoImpl.emptyClassList(), which Room uses when
        // checking for required type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(WorkLogDao.class, WorkLogDaoImpl.emptyClassList());
        return hashMap;
    }
}

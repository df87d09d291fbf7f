/*
 * Stores cache configs and cache entries in a local SQLite database through a lazily created
 * singleton, and keeps configs in an in-memory map keyed by position id. getInstance opens a
 * writable database the first time it is called, and the helper runs two schema statements when
 * the file is new. Config reads check the map before querying the database. saveConfig updates the
 * map at once and leaves the database write to a shared executor. Entry queries also delete rows
 * beyond a limit, and the delete methods remove rows by key or pass the current time in seconds as
 * their argument.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.text.StringDecryptKt;

public class CacheStore {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * store.
     */
    private static volatile CacheStore instance;

    /**
     * Filled by getConfig on a database hit, by loadAllConfigs and by saveConfig; this class only
     * puts and replaces entries and never removes them.
     */
    private ConcurrentHashMap<String, CacheConfig> configCache = new ConcurrentHashMap<>();

    /**
     * Opened in the constructor, which can throw SQLiteException; getInstance catches it.
     */
    private final SQLiteDatabase database;

    public static final class CacheOpenHelper extends SQLiteOpenHelper {
        /**
         * onUpgrade has an empty body, so raising this number runs no schema statements on an
         * existing database.
         */
        private static int version = 1;

        private String firstTableSql = StringDecoder.decode(new byte[]{}, 153);

        private String secondTableSql = StringDecoder.decode(new byte[]{}, 247);

        public CacheOpenHelper(@Nullable Context context) {
            super(context, StringDecryptKt.decrypt(new byte[]{}, 112), null, version);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public final void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created, executing the two statements in
            // order.
            db.execSQL(this.firstTableSql);
            db.execSQL(this.secondTableSql);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private CacheStore(Context context) {
        // The first open calls onCreate; a failure here propagates to getInstance.
        this.database = new CacheOpenHelper(context).getWritableDatabase();
    }

    /**
     * Static bridge used by the Runnable in saveConfig; the raw List is passed straight to
     * insertAll.
     */
    public static void insertBatch(CacheStore cacheStore, List list, String tableName) {
        cacheStore.insertAll(list, tableName);
    }

    /**
     * All rows share one transaction. A row whose insert throws is logged and skipped, so the
     * other rows still commit. An exception outside the per-row try skips
     * setTransactionSuccessful, and endTransaction then rolls back. An empty list commits an empty
     * transaction.
     */
    private <T extends ContentEntity> void insertAll(List<T> list, String tableName) {
        try {
            try {
                this.database.beginTransaction();
                for (T entity : list) {
                    ContentValues contentValues = entity.toContentValues();
                    try {
                        // 5 replaces rows that conflict on insert
                        long insertWithOnConflict = this.database.insertWithOnConflict(tableName, null, contentValues, 5);
                        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 135), StringDecryptKt.decrypt(new byte[]{}, 29) + tableName + StringDecryptKt.decrypt(new byte[]{}, 101) + insertWithOnConflict);
                    } catch (Exception e) {
                        LogDispatcher.printStackTrace(e);
                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogDispatcher.printStackTrace(e);
            }
        } finally {
            SQLiteDatabase db = this.database;
            if (db != null) {
                try {
                    // Commits only if setTransactionSuccessful ran; otherwise the whole batch is
                    // rolled back.
                    db.endTransaction();
                } catch (Exception e) {
                    LogDispatcher.printStackTrace(e);
                }
            }
        }
    }

    @Nullable
    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    try {
                        instance = new CacheStore(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        LogDispatcher.printStackTraceOnly(e);
                        // Leaving the field null makes the next call try to open the database
                        // again, so callers must handle a null result.
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public final CacheConfig getConfig(String posId) {
        ConcurrentHashMap<String, CacheConfig> concurrentHashMap = this.configCache;
        if (concurrentHashMap != null) {
            CacheConfig cacheConfig = concurrentHashMap.get(posId);
            if (cacheConfig != null) {
                LogDispatcher.d(StringDecoder.decode(new byte[]{}, 39), StringDecryptKt.decrypt(new byte[]{}, 39) + posId);
                return cacheConfig;
            }
        }
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecryptKt.decrypt(new byte[]{}, 31), new String[]{posId});
            List<CacheConfig> configs = CacheConfig.listFromCursor(cursor);
            if (configs != null && configs.size() > 0) {
                CacheConfig cacheConfig2 = configs.get(0);
                // Only hits are cached, so a posId with no row is queried again on every call.
                this.configCache.put(posId, cacheConfig2);
                return cacheConfig2;
            }
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
        return null;
    }

    @WorkerThread
    public final void saveEntries(List<CacheEntry> list) {
        // Uses the same transactional insert that replaces conflicting rows, so saving an entry
        // again overwrites the stored row.
        insertAll(list, StringDecryptKt.decrypt(new byte[]{}, 35));
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // Seconds, not milliseconds, are passed as the argument to the delete clause.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            this.database.delete(StringDecoder.decode(new byte[]{}, 218), StringDecryptKt.decrypt(new byte[]{}, 204), new String[]{String.valueOf(currentTimeMillis)});
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void loadAllConfigs() {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 178), null);
            List<CacheConfig> configs = CacheConfig.listFromCursor(cursor);
            if (configs != null && !configs.isEmpty()) {
                for (CacheConfig cacheConfig : configs) {
                    LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 205), StringDecryptKt.decrypt(new byte[]{}, 33) + cacheConfig.getPosId());
                    this.configCache.put(cacheConfig.getPosId(), cacheConfig);
                }
            }
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void deleteRecords(long key) {
        try {
            int delete = this.database.delete(StringDecryptKt.decrypt(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 19), new String[]{String.valueOf(key)});
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 147), StringDecryptKt.decrypt(new byte[]{}, 230) + delete);
        } catch (Exception e) {
            LogDispatcher.printStackTrace(e);
        }
    }

    @Nullable
    @WorkerThread
    public final List<CacheEntry> queryEntries(String key, long minExpireTime, int limit) {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecryptKt.decrypt(new byte[]{}, 136), new String[]{key});
            List<CacheEntry> entries = CacheEntry.listFromCursor(cursor);
            if (entries == null) {
                return null;
            }
            // entries past the limit are gathered into a delete clause
            StringBuilder whereBuilder = new StringBuilder().append(StringDecryptKt.decrypt(new byte[]{}, 255)).append(key).append(StringDecryptKt.decrypt(new byte[]{}, 12));
            ArrayList arrayList = new ArrayList();
            Iterator<CacheEntry> it = entries.iterator();
            int count = 0;
            while (it.hasNext()) {
                CacheEntry next = it.next();
                int position = count + 1;
                if (position <= limit) {
                    if (next.getExpireTime() >= minExpireTime) {
                        arrayList.add(next);
                    }
                    // count always holds the position of the row just visited, so after the loop
                    // it equals entries.size().
                    count = position;
                } else {
                    whereBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 141)).append(next.getTemplateId());
                    // The last row closes the clause with a different fragment than the separator
                    // used between ids.
                    if (position == entries.size()) {
                        whereBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 190));
                    } else {
                        whereBuilder.append(StringDecryptKt.decrypt(new byte[]{}, 75));
                    }
                    count = position;
                }
            }
            // The delete runs only when at least one row passed the limit, so the clause is never
            // used without ids.
            if (count > limit) {
                this.database.delete(StringDecryptKt.decrypt(new byte[]{}, 80), whereBuilder.toString(), new String[0]);
            }
            // This list is empty when no row within the limit met minExpireTime.
            return arrayList;
        } catch (Exception e) {
            LogDispatcher.printStackTraceOnly(e);
            return null;
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
    }

    /**
     * The map is updated synchronously, so getConfig sees the config at once, even before the
     * background insert finishes. A failed insert is only logged.
     */
    public final void saveConfig(CacheConfig cacheConfig) {
        this.configCache.put(cacheConfig.getPosId(), cacheConfig);
        GlobalThreadPools.getSharedExecutor().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CacheStore.insertBatch(CacheStore.this, Collections.singletonList(cacheConfig), StringDecoder.decode(new byte[]{}, 16));
            }
        });
    }
}

/*
 * Wraps one lazily built Room database, and each method runs its DAO call on the IO dispatcher so
 * suspend callers do not block their thread.
 */
package app.cache.db

import androidx.room.Room
import app.base.AppHolder
import app.crypto.text.decryptString
import com.app.database.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheRepository {
    /**
     * Built on first access, so AppHolder.application must be set before any call; a schema change
     * with no migration drops and rebuilds the tables.
     */
    private val database by lazy {
        Room.databaseBuilder(AppHolder.application, WorkDatabase::class.java, decryptString(byteArrayOf(), 91))
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    suspend fun insert(entry: CacheEntry) {
        withContext(Dispatchers.IO) {
            database.workDao().insert(entry)
        }
    }

    suspend fun loadLatest(): CacheEntry {
        return withContext(Dispatchers.IO) {
            database.workDao().queryLatest()
        }
    }

    // pages count from 1 (ListFragment's first page); the DAO receives the row offset (page - 1) * pageSize
    suspend fun loadRange(page: Int, pageSize: Int): List<CacheEntry> {
        // For example, page 3 with pageSize 20 sends offset 40, which skips the first two pages.
        return withContext(Dispatchers.IO) {
            database.workDao().queryPage((page - 1) * pageSize)
        }
    }
}

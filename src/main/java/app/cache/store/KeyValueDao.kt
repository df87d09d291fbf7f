/*
 * Room DAO for the kvlite table: generated insert, update, delete and lookup methods, plus an
 * upsert that reads the row by key and then updates or inserts it. upsert and upsertAll run in a
 * transaction, so the lookup and the write see the same state.
 */
package app.cache.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KeyValueDao {

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    @Transaction
    open fun upsert(entity: KeyValueEntity): KeyValueEntity {
        val now = System.currentTimeMillis()
        if (entity.createdAt == 0L) {
            entity.createdAt = now
        }
        if (entity.updatedAt == 0L) {
            entity.updatedAt = now
        }
        val existing = findByKey(entity.key)
        if (existing != null) {
            // An existing row keeps its stored createdAt; updatedAt is replaced with now only when
            // the caller left it 0.
            entity.createdAt = existing.createdAt
            update(entity)
        } else {
            insert(entity)
        }
        // Returns the same instance, mutated with the filled timestamps.
        return entity
    }

    @Transaction
    open fun upsertAll(entities: List<KeyValueEntity>): List<KeyValueEntity> {
        entities.forEach { upsert(it) }
        return entities
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<KeyValueEntity>)

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KeyValueEntity?

    @Delete
    abstract fun delete(entity: KeyValueEntity): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KeyValueEntity)

    @Update
    abstract fun update(entity: KeyValueEntity)

    @Update
    abstract fun updateAll(entities: List<KeyValueEntity>): Int
}

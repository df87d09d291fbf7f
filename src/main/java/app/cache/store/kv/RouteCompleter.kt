/*
 * Provides a key-value store backed by a Room database, with typed put and get methods that each
 * write or look up a KeyValueEntity through one shared dao. The database and dao are created
 * lazily on first use. The two nested classes wrap the same blocking methods: CoroutineCache runs
 * them through withContext on the IO dispatcher, and RxCache defers them into Single or Maybe
 * sources subscribed on the RxJava IO scheduler. Helper functions build colon-joined keys and
 * short hex hashes for callers to use as keys.
 */
package app.cache.store.kv

import android.content.Context
import androidx.room.Room
import app.base.AdView
import app.cache.store.KeyValueEntity
import app.cache.store.Migration1To2
import app.crypto.text.decryptString
import com.app.database.KvDatabase
import com.google.gson.Gson
import com.util.text.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object RouteCompleter {

    val KEY_PREFIX = decryptString(byteArrayOf(), 0x55)

    /**
     * context and gson are getters, so they are read from AdView on every use. The lazy database
     * below captures the context only when it is first built, so AdView.application must be set
     * before the first store call.
     */
    private val context: Context get() = AdView.application
    private val gson: Gson get() = AdView.getTracker().gson

    /**
     * Built once, on the first access of dao. The builder does not allow main-thread queries, so
     * Room rejects calls made on the main thread; the blocking methods below must run on a
     * background thread, which the two wrappers supply. Multi-instance invalidation passes table
     * invalidations between instances opened on the same file, and Migration1To2 upgrades a
     * version 1 schema.
     */
    private val databaseLazy by lazy {
        Room.databaseBuilder(context, KvDatabase::class.java, StringDecoder.decode(byteArrayOf(), 0xC1))
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }

    private val database get() = databaseLazy

    private val daoLazy by lazy {
        database.kvDao()
    }

    val dao get() = daoLazy

    private val rxLazy by lazy {
        RxCache()
    }

    val rx get() = rxLazy

    val rxApi get() = rx

    private val coroutineLazy by lazy {
        CoroutineCache()
    }

    val coroutines get() = coroutineLazy

    @JvmStatic
    fun buildKey(
        namespace: String,
        key: String,
        extra: String? = null,
    ): String {
        // A null or empty extra is dropped: ("user", "42") gives "user:42", and ("user", "42",
        // "v2") gives "user:42:v2". Parts are joined as given, so a colon inside a part looks the
        // same as a separator.
        return if (extra.isNullOrEmpty()) {
            "$namespace:$key"
        } else {
            "$namespace:$key:$extra"
        }
    }

    @JvmStatic
    fun hashKey(value: String): String {
        // Writes String.hashCode into four bytes, most significant first, and hex-encodes them, so
        // the result is always eight lowercase hex characters. For example, "abc" hashes to 96354
        // = 0x00017862, which gives "00017862", and a hash of -1 gives "ffffffff". Different
        // inputs can share a hash.
        val hashCode = value.hashCode()
        val bytes = byteArrayOf((hashCode shr 24).toByte(), (hashCode shr 16).toByte(), (hashCode shr 8).toByte(), hashCode.toByte())
        return bytes.toByteString().hex()
    }

    fun putValue(key: String, value: Any): KeyValueEntity {
        // A CharSequence is stored as plain text and anything else is serialized with Gson. So "x"
        // is stored as x, while a list of 1 and 2 becomes [1,2]. Both paths go through putString,
        // so the value is read back with getStringValue.
        val raw = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, raw)
    }

    fun getEntry(key: String): KeyValueEntity? {
        return dao.findByKey(key)
    }

    fun delete(key: String): Boolean {
        // Deletes using a new entity that holds only the key. Returns true when the dao reports at
        // least one row removed, and false for a key with no row.
        return dao.delete(KeyValueEntity(key)) > 0
    }

    fun putString(key: String, value: String): KeyValueEntity {
        // Each put builds a new entity from the key alone, sets one value field, and stamps
        // createdAt and updatedAt with the same current time. It then passes the entity to
        // dao.upsert and returns that same instance.
        return KeyValueEntity(key).apply {
            val now = System.currentTimeMillis()
            text = value
            createdAt = now
            updatedAt = now
        }.also(dao::upsert)
    }

    /**
     * Returns an empty string when no row matches or the row's text is null.
     */
    fun getStringValue(key: String): String = dao.findByKey(key)?.text.orEmpty()

    fun putInt(key: String, value: Int): KeyValueEntity {
        return KeyValueEntity(key).apply {
            val now = System.currentTimeMillis()
            int1 = value
            createdAt = now
            updatedAt = now
        }.also(dao::upsert)
    }

    /**
     * The default is returned when findByKey finds no row or the row's int1 is null; the Long and
     * Boolean getters below follow the same rule for their fields.
     */
    fun getInt(key: String, default: Int = 0): Int = dao.findByKey(key)?.int1 ?: default

    fun putLong(key: String, value: Long): KeyValueEntity {
        return KeyValueEntity(key).apply {
            val now = System.currentTimeMillis()
            longValue = value
            createdAt = now
            updatedAt = now
        }.also(dao::upsert)
    }

    fun getLong(key: String, default: Long = 0): Long = dao.findByKey(key)?.longValue ?: default

    fun putBoolean(key: String, value: Boolean): KeyValueEntity {
        return KeyValueEntity(key).apply {
            val now = System.currentTimeMillis()
            // Booleans are written through the entity's setInt1Flag and read back through
            // isInt1Set by getBoolean, rather than through a field of their own.
            setInt1Flag(value)
            createdAt = now
            updatedAt = now
        }.also(dao::upsert)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = dao.findByKey(key)?.isInt1Set ?: default

    /**
     * Each suspend method runs the matching blocking call of the outer object on Dispatchers.IO
     * combined with this instance's Job. The caller is suspended until the call returns, so
     * callers on the main thread stay off the database.
     */
    class CoroutineCache {
        val dispatcher = Dispatchers.IO
        private val job = Job()
        private val context = dispatcher + job
        private val scope = CoroutineScope(context)

        suspend fun getEntry(key: String): KeyValueEntity? = withContext(context) {
            RouteCompleter.getEntry(key)
        }

        suspend fun delete(key: String): Boolean = withContext(context) {
            RouteCompleter.delete(key)
        }

        suspend fun putValue(key: String, value: Any): KeyValueEntity = withContext(context) {
            RouteCompleter.putValue(key, value)
        }

        suspend fun getString(key: String): String = withContext(context) {
            RouteCompleter.getStringValue(key)
        }

        suspend fun putString(key: String, value: String): KeyValueEntity = withContext(context) {
            RouteCompleter.putString(key, value)
        }

        suspend fun putInt(key: String, value: Int): KeyValueEntity = withContext(context) {
            RouteCompleter.putInt(key, value)
        }

        suspend fun getInt(key: String, default: Int = 0): Int = withContext(context) {
            RouteCompleter.getInt(key, default)
        }

        suspend fun putLong(key: String, value: Long): KeyValueEntity = withContext(context) {
            RouteCompleter.putLong(key, value)
        }

        suspend fun getLong(key: String, default: Long = 0): Long = withContext(context) {
            RouteCompleter.getLong(key, default)
        }

        suspend fun putBoolean(key: String, value: Boolean): KeyValueEntity = withContext(context) {
            RouteCompleter.putBoolean(key, value)
        }

        suspend fun getBoolean(key: String, default: Boolean = false): Boolean = withContext(context) {
            RouteCompleter.getBoolean(key, default)
        }
    }

    /**
     * Each method defers its blocking call until subscription and then runs it on Schedulers.io().
     * Nothing touches the database until the returned source is subscribed, and each new
     * subscription repeats the call.
     */
    class RxCache {
        fun putValue(key: String, value: Any): Single<KeyValueEntity> = Single.fromCallable {
            putValueSync(key, value)
        }.subscribeOn(scheduler)

        fun getEntryMaybe(key: String): Maybe<KeyValueEntity> = Maybe.create<KeyValueEntity> { emitter ->
            emitEntry(key, emitter)
        }.subscribeOn(scheduler)

        fun delete(key: String): Single<Boolean> = Single.fromCallable {
            deleteSync(key)
        }.subscribeOn(scheduler)

        fun getStringAsync(key: String): Single<String> = Single.fromCallable {
            getStringSync(key)
        }.subscribeOn(scheduler)

        fun putStringAsync(key: String, value: String): Single<KeyValueEntity> = Single.fromCallable {
            putStringSync(key, value)
        }.subscribeOn(scheduler)

        fun putIntAsync(key: String, value: Int): Single<KeyValueEntity> = Single.fromCallable {
            putIntSync(key, value)
        }.subscribeOn(scheduler)

        fun getIntAsync(key: String, default: Int = 0): Single<Int> = Single.fromCallable {
            getIntSync(key, default)
        }.subscribeOn(scheduler)

        fun putLongAsync(key: String, value: Long): Single<KeyValueEntity> = Single.fromCallable {
            putLongSync(key, value)
        }.subscribeOn(scheduler)

        fun getLongAsync(key: String, default: Long = 0): Single<Long> = Single.fromCallable {
            getLongSync(key, default)
        }.subscribeOn(scheduler)

        fun putBooleanAsync(key: String, value: Boolean): Single<KeyValueEntity> = Single.fromCallable {
            putBooleanSync(key, value)
        }.subscribeOn(scheduler)

        fun getBooleanAsync(key: String, default: Boolean = false): Single<Boolean> = Single.fromCallable {
            getBooleanSync(key, default)
        }.subscribeOn(scheduler)

        private companion object {
            private val scheduler
                get() = Schedulers.io()

            private fun putValueSync(key: String, value: Any): KeyValueEntity = RouteCompleter.putValue(key, value)

            private fun emitEntry(key: String, emitter: MaybeEmitter<KeyValueEntity>) {
                // The read happens first, and nothing is emitted if the subscriber disposed in the
                // meantime. A missing row completes the Maybe as empty instead of signalling an
                // error.
                val entity = RouteCompleter.getEntry(key)
                if (emitter.isDisposed) {
                    return
                }
                if (entity != null) {
                    emitter.onSuccess(entity)
                } else {
                    emitter.onComplete()
                }
            }

            private fun deleteSync(key: String): Boolean = RouteCompleter.delete(key)

            private fun getStringSync(key: String): String = RouteCompleter.getStringValue(key)

            private fun putStringSync(key: String, value: String): KeyValueEntity = RouteCompleter.putString(key, value)

            private fun putIntSync(key: String, value: Int): KeyValueEntity = RouteCompleter.putInt(key, value)

            private fun getIntSync(key: String, default: Int): Int = RouteCompleter.getInt(key, default)

            private fun putLongSync(key: String, value: Long): KeyValueEntity = RouteCompleter.putLong(key, value)

            private fun getLongSync(key: String, default: Long): Long = RouteCompleter.getLong(key, default)

            private fun putBooleanSync(key: String, value: Boolean): KeyValueEntity = RouteCompleter.putBoolean(key, value)

            private fun getBooleanSync(key: String, default: Boolean): Boolean = RouteCompleter.getBoolean(key, default)
        }
    }
}

package app.cache.store

import android.content.Context
import android.content.SharedPreferences
import app.base.AppHolder
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.MessageDigest

/**
 * The app's key-value cache: one [KeyValueEntity] per key (text, int, long, created and updated times), read and
 * written by the workers, the download helper and the network repositories, plainly or through Rx ([store]).
 * The first commit keeps these rows in a Room table (KeyValueDao, RouteCompleter); that database's generated code
 * is not in the tree, so the rows are kept in the app's preferences, one JSON row per key, with the DAO's upsert
 * rule (an update keeps the row's creation time).
 */
object CacheStore {
    private const val PREFS = "kvlite"
    private val gson = Gson()

    private fun prefs(): SharedPreferences =
        AppHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getEntry(key: String): KeyValueEntity? {
        val raw = prefs().getString(key, null) ?: return null
        return try {
            gson.fromJson(raw, KeyValueEntity::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    private fun upsert(key: String, change: KeyValueEntity.() -> Unit): KeyValueEntity {
        val now = System.currentTimeMillis()
        val entity = getEntry(key) ?: KeyValueEntity(key, createdAt = now)
        entity.change()
        entity.updatedAt = now
        prefs().edit().putString(key, gson.toJson(entity)).commit()
        return entity
    }

    @JvmStatic
    fun setInt(key: String, value: Int): KeyValueEntity = upsert(key) { int1 = value }

    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int = getEntry(key)?.int1 ?: default

    @JvmStatic
    fun putString(key: String, value: String): KeyValueEntity = upsert(key) { text = value }

    @JvmStatic
    fun getStringValue(key: String): String = getEntry(key)?.text.orEmpty()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): KeyValueEntity = upsert(key) { setInt1Flag(value) }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = getEntry(key)?.isInt1Set ?: default

    /** A namespaced key, as the callers build them. */
    @JvmStatic
    fun joinKey(namespace: String, key: String): String = "$namespace:$key"

    /** A fixed-length key for a long raw value (a URL): its MD5 in hex. */
    @JvmStatic
    fun encode(raw: String): String =
        MessageDigest.getInstance("MD5").digest(raw.toByteArray()).joinToString("") { "%02x".format(it) }

    private val rx = RxStore()

    @JvmStatic
    fun store(): RxStore = rx

    @JvmStatic
    fun getRxApi(): RxStore = rx

    /** The same cache, answered on the io scheduler. */
    class RxStore {
        fun getString(key: String): Single<String> =
            Single.fromCallable { getStringValue(key) }.subscribeOn(Schedulers.io())

        fun putString(key: String, value: String): Single<KeyValueEntity> =
            Single.fromCallable { CacheStore.putString(key, value) }.subscribeOn(Schedulers.io())

        fun getBoolean(key: String, default: Boolean): Single<Boolean> =
            Single.fromCallable { CacheStore.getBoolean(key, default) }.subscribeOn(Schedulers.io())

        fun putBoolean(key: String, value: Boolean): Single<KeyValueEntity> =
            Single.fromCallable { CacheStore.putBoolean(key, value) }.subscribeOn(Schedulers.io())

        fun getIntSync(key: String): Single<Int> = readInt(key, 0)

        fun readInt(key: String, default: Int): Single<Int> =
            Single.fromCallable { getInt(key, default) }.subscribeOn(Schedulers.io())
    }
}

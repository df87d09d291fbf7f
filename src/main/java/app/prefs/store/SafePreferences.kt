/*
 * Presents the preference-store interface as a single shared instance whose storage work is done
 * by a delegate built on demand. Every getter, setter, clear and remove calls getOrCreate() from
 * LazyValue, which obtains the delegate through createValue. The arguments and the result are
 * passed through unchanged, so this class adds no defaults, conversions or checks of its own.
 * Callers reach the single instance through the companion's getInstance or instance.
 */
package app.prefs.store

import android.os.Parcelable
import app.base.info.LazyValue
import app.crypto.text.decryptString
import java.io.Serializable

/**
 * Preference store that forwards every call to a [PrefsStore] created lazily by [LazyValue].
 */
class SafePreferences : LazyValue<PrefStore>(), PrefStore {
    /**
     * Factory hook for LazyValue; this line alone decides which concrete store backs every
     * forwarded call, so the backing implementation is swapped here.
     */
    override fun createValue(): PrefStore = PrefsStore()

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getOrCreate().getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return getOrCreate().getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return getOrCreate().getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getOrCreate().getLong(key, defaultValue)
    }

    /**
     * The nullable return type comes straight from the delegate, so callers must still handle null
     * even though they supply a non-null default.
     */
    override fun getString(key: String, defaultValue: String): String? {
        return getOrCreate().getString(key, defaultValue)
    }

    /**
     * The class token is needed because T is erased at run time, so the delegate cannot otherwise
     * tell which Parcelable type to produce.
     */
    override fun <T : Parcelable> getParcelable(key: String, parcelableClass: Class<T>): T? {
        return getOrCreate().getParcelable(key, parcelableClass)
    }

    override fun getByteArray(key: String): ByteArray? {
        return getOrCreate().getByteArray(key)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return getOrCreate().getSerializable(key, clazz)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return getOrCreate().getDouble(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getOrCreate().putBoolean(key, value)
    }

    override fun putByteArray(key: String, value: ByteArray) {
        getOrCreate().putByteArray(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        getOrCreate().putFloat(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getOrCreate().putParcelable(key, value)
    }

    override fun putSerializable(key: String, value: Serializable) {
        getOrCreate().putSerializable(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        getOrCreate().putDouble(key, value)
    }

    override fun putString(key: String, value: String) {
        getOrCreate().putString(key, value)
    }

    override fun putLong(key: String, value: Long) {
        getOrCreate().putLong(key, value)
    }

    override fun putInt(key: String, value: Int) {
        getOrCreate().putInt(key, value)
    }

    override fun clear() {
        getOrCreate().clear()
    }

    override fun remove(key: String) {
        getOrCreate().remove(key)
    }

    companion object {
        @JvmField
        val prefsName: String = decryptString(byteArrayOf(), 39)

        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance still create exactly one SafePreferences.
         */
        private val instanceLazy = lazy { SafePreferences() }

        @JvmStatic
        fun getInstance(): SafePreferences = instanceLazy.value

        /**
         * Alias of getInstance that returns the very same object.
         */
        @JvmStatic
        fun instance(): SafePreferences = getInstance()
    }
}

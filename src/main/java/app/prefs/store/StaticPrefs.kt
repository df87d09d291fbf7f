/*
 * Gives Java and Kotlin callers one-line static access to stored preferences without holding a
 * reference to the store. Each function looks up the shared SafePreferences singleton on every
 * call and forwards its arguments unchanged. The first call to any function therefore creates the
 * singleton, and its first forwarded call goes through getOrCreate. Return types are inferred from
 * the forwarded call, so put functions return Unit and getters keep the instance's nullability.
 */
package app.prefs.store

import android.os.Parcelable
import java.io.Serializable

/**
 * Static shortcuts to the shared [SafePreferences] instance.
 */
object StaticPrefs {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) =
            SafePreferences.getInstance().putBoolean(key, value)

    @JvmStatic
    fun putByteArray(key: String, value: ByteArray) =
            SafePreferences.getInstance().putByteArray(key, value)

    @JvmStatic
    fun putFloat(key: String, value: Float) =
            SafePreferences.getInstance().putFloat(key, value)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) =
            SafePreferences.getInstance().putParcelable(key, value)

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) =
            SafePreferences.getInstance().putSerializable(key, value)

    @JvmStatic
    fun putDouble(key: String, value: Double) =
            SafePreferences.getInstance().putDouble(key, value)

    @JvmStatic
    fun putString(key: String, value: String) =
            SafePreferences.getInstance().putString(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) =
            SafePreferences.getInstance().putLong(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) =
            SafePreferences.getInstance().putInt(key, value)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean) =
            SafePreferences.getInstance().getBoolean(key, defaultValue)

    /**
     * Typed explicitly here, while the other getters rely on inference; getString, getParcelable
     * and getSerializable still return nullable values.
     */
    @JvmStatic
    fun getByteArray(key: String): ByteArray? =
            SafePreferences.getInstance().getByteArray(key)

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float) =
            SafePreferences.getInstance().getFloat(key, defaultValue)

    /**
     * Java callers pass a Class object such as Foo.class, because T cannot be recovered at run
     * time.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, parcelableClass: Class<T>) =
            SafePreferences.getInstance().getParcelable(key, parcelableClass)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>) =
            SafePreferences.getInstance().getSerializable(key, clazz)

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double) =
            SafePreferences.getInstance().getDouble(key, defaultValue)

    @JvmStatic
    fun getString(key: String, defaultValue: String) =
            SafePreferences.getInstance().getString(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long) =
            SafePreferences.getInstance().getLong(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int) =
            SafePreferences.getInstance().getInt(key, defaultValue)

    /**
     * clear and remove act on the single shared store, so their effect is seen by every caller of
     * SafePreferences or StaticPrefs alike.
     */
    @JvmStatic
    fun clear() = SafePreferences.getInstance().clear()

    @JvmStatic
    fun remove(key: String) = SafePreferences.getInstance().remove(key)
}

/*
 * Keeps a set of Long and Boolean settings in the default MMKV instance, with no values held in
 * the object itself. Each property derives its key at access time through TextCipher.decryptString
 * or StringDecoder.decode. Getters pass 0L or false as the fallback to the kv read call, and
 * setters hand the new value straight to the matching write call. One shared instance is created
 * lazily in the companion, and InstanceLazy.getInstance returns that same instance.
 */
package app.prefs

import app.crypto.text.cipher.strings.TextCipher
import com.strings.decoder.StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {

    /**
     * Fetched once, when the single SettingsStore is first built; every accessor below reads and
     * writes through this one handle.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * The key is derived again on every get and set, so the getter and setter must keep the same
     * helper and index (TextCipher with 208 here) to derive the same key; change them together or
     * not at all.
     */
    var longValueA: Long
        get() = kv.ooOoO00(TextCipher.decryptString(byteArrayOf(), 208), 0L)
        set(value) {
            kv.o000Ooo(TextCipher.decryptString(byteArrayOf(), 208), value)
        }

    /**
     * This property uses StringDecoder instead of TextCipher; the helper is part of how the key is
     * derived, so it must stay paired between getter and setter like the index.
     */
    var longValueB: Long
        get() = kv.ooOoO00(StringDecoder.decode(byteArrayOf(), 251), 0L)
        set(value) {
            kv.o000Ooo(StringDecoder.decode(byteArrayOf(), 251), value)
        }

    /**
     * Booleans go through the oo0oOoOo and o00Ooo0 pair with false as the fallback, while longs
     * use ooOoO00 and o000Ooo with 0L.
     */
    var booleanValueA: Boolean
        get() = kv.oo0oOoOo(TextCipher.decryptString(byteArrayOf(), 191), false)
        set(value) {
            kv.o00Ooo0(TextCipher.decryptString(byteArrayOf(), 191), value)
        }

    var longValueC: Long
        get() = kv.ooOoO00(TextCipher.decryptString(byteArrayOf(), 155), 0L)
        set(value) {
            kv.o000Ooo(TextCipher.decryptString(byteArrayOf(), 155), value)
        }

    var booleanValueB: Boolean
        get() = kv.oo0oOoOo(StringDecoder.decode(byteArrayOf(), 3), false)
        set(value) {
            kv.o00Ooo0(StringDecoder.decode(byteArrayOf(), 3), value)
        }

    var longValueD: Long
        get() = kv.ooOoO00(TextCipher.decryptString(byteArrayOf(), 178), 0L)
        set(value) {
            kv.o000Ooo(TextCipher.decryptString(byteArrayOf(), 178), value)
        }

    var booleanValueC: Boolean
        get() = kv.oo0oOoOo(TextCipher.decryptString(byteArrayOf(), 242), false)
        set(value) {
            kv.o00Ooo0(TextCipher.decryptString(byteArrayOf(), 242), value)
        }

    var longValueE: Long
        get() = kv.ooOoO00(StringDecoder.decode(byteArrayOf(), 23), 0L)
        set(value) {
            kv.o000Ooo(StringDecoder.decode(byteArrayOf(), 23), value)
        }

    var booleanValueD: Boolean
        get() = kv.oo0oOoOo(StringDecoder.decode(byteArrayOf(), 30), false)
        set(value) {
            kv.o00Ooo0(StringDecoder.decode(byteArrayOf(), 30), value)
        }

    var longValueF: Long
        get() = kv.ooOoO00(TextCipher.decryptString(byteArrayOf(), 197), 0L)
        set(value) {
            kv.o000Ooo(TextCipher.decryptString(byteArrayOf(), 197), value)
        }

    // The reminder screens' switches (activation times and flags), under keys of their own
    fun getTimeToggledAt(): Long = kv.ooOoO00(KEY_TIME_TOGGLED, 0L)
    /**
     * Unlike the properties above, these accessors use plain constant keys from the companion,
     * fixed at compile time.
     */
    fun setTimeToggledAt(value: Long) { kv.o000Ooo(KEY_TIME_TOGGLED, value) }
    fun getAlarmToggledAt(): Long = kv.ooOoO00(KEY_ALARM_TOGGLED, 0L)
    fun setAlarmToggledAt(value: Long) { kv.o000Ooo(KEY_ALARM_TOGGLED, value) }
    fun isDetailEnabled(): Boolean = kv.oo0oOoOo(KEY_DETAIL, false)
    fun setDetailEnabled(value: Boolean) { kv.o00Ooo0(KEY_DETAIL, value) }
    fun isToggleEnabled(): Boolean = kv.oo0oOoOo(KEY_TOGGLE, false)
    fun setToggleEnabled(value: Boolean) { kv.o00Ooo0(KEY_TOGGLE, value) }

    /** The form the reminder screens name the one store by. */
    object InstanceLazy {
        /**
         * Lets Java callers call InstanceLazy.getInstance() as a static method; it returns the
         * companion's instance, so both routes yield one object.
         */
        @JvmStatic
        fun getInstance(): SettingsStore = instance
    }

    companion object {
        private const val KEY_TIME_TOGGLED = "reminder_time_toggled_at"
        private const val KEY_ALARM_TOGGLED = "reminder_alarm_toggled_at"
        private const val KEY_DETAIL = "reminder_detail_enabled"
        private const val KEY_TOGGLE = "reminder_toggle_enabled"
        /**
         * Kotlin's default lazy is synchronized, so only one SettingsStore is built even under
         * concurrent first access, and the private constructor blocks any other construction.
         */
        private val instanceLazy = lazy { SettingsStore() }

        /**
         * The first read of instance is what runs MMKV.defaultMMKV(), so MMKV has to be
         * initialized before this getter is first used.
         */
        val instance: SettingsStore
            get() = instanceLazy.value
    }
}

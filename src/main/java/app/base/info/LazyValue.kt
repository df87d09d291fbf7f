package app.base.info

import com.text.codec.StringDecoder

abstract class LazyValue<out T> {

    @Volatile private var value: T? = null
    private val lock = Any()

    abstract fun createValue(): T

    fun currentValue(): T? = value

    fun getOrCreate(): T {
        return value ?: synchronized(lock) {
            createValue().also { value = it }
        }
    }

    fun replaceValue(newValue: @UnsafeVariance T?) {
        value = newValue
    }

    fun assignValue(newValue: @UnsafeVariance T?) {
        value = newValue
    }

    companion object
    {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 82)
    }
}

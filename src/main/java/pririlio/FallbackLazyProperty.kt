package pririlio

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazily initializes its value using [fallbackFactory]. If the [call][java.util.concurrent.Callable.call]
 * to [fallbackFactory] returns null then [primaryFactory] is used instead
 * 先尝试使用 [fallbackFactory] 进行初始化,如果为空那么使用[primaryFactory]进行初始化
 */
open class FallbackLazyProperty<T : Any>(
    private val primaryFactory: Callable<T?>,
    private val fallbackFactory: Callable<T?>
) : ReadWriteProperty<Any?, T> {
    private var cachedValue: T? = null

    override fun getValue(
        thisRef: Any?, property: KProperty<*>
    ): T {
        if(this.cachedValue == null) {
            this.cachedValue = fallbackFactory.call()
        }
        if (this.cachedValue == null) {
            this.cachedValue = primaryFactory.call()
        }
        return this.cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.cachedValue = value
    }
}

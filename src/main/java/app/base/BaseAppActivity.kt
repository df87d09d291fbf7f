package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/** The activity base a dialog asks for its scope. */
abstract class BaseAppActivity : AppCompatActivity(), PageNameProvider, IBase {

    private var released = false
    private var validFlag = true
    val viewCache = mutableMapOf<Int, View>()
    private var resultHolder = AtomicReference<Any?>()
    fun getScope(): CoroutineScope = lifecycleScope

    open fun checkValid() = true
    open fun onReleased() {}
    open fun clearViews() = viewCache.clear()

    // Runs onReleased() at most once, on finishing pause or on destroy
    private fun release() {
        if (!released) {
            released = true
            onReleased()
        }
    }

    override fun getPageName() = ""

    open fun exit() = finish()
    open fun finishInvalid() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        validFlag = checkValid()
        if (!validFlag) {
            finishInvalid()
            return
        }
        initView()
    }

    abstract fun initView()
    open fun onPreCreate(savedInstanceState: Bundle?) {}
    fun isValid() = validFlag
    fun setResultHolder(value: AtomicReference<Any?>) {
        resultHolder = value
    }
    fun getResultHolder() = resultHolder
    open fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onPause() {
        super.onPause()
        if (isFinishing) release()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }
}

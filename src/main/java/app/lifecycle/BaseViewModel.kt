/*
 * Base ViewModel exposing the application and a LifecycleDisposable that is created on first
 * access and registered with this ViewModel through bindRxLifecycleTrigger.
 */
package app.lifecycle

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.base.AppHolder
import app.lifecycle.rx.LifecycleDisposable

abstract class BaseViewModel : ViewModel() {
    private val disposableHolder = lazy {
        LifecycleDisposable().also {
            bindRxLifecycleTrigger(this, ActivityHolder(it))
        }
    }
    val application: Application get() = AppHolder.AppContext.getApplication()
    /**
     * Cast with the reified type; a mismatch throws ClassCastException.
     */
    inline fun <reified T> applicationAs() = this.application as T

    val disposable: LifecycleDisposable
        get() {
            return disposableHolder.value
        }
}

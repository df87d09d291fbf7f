package app.databinding.generated

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import app.crypto.text.codec.impl.TextCipher

class ActivityCallbackDispatcher : ActivityLifecycleCallbacks {

    private val callbacks = mutableListOf<ActivityLifecycleCallbacks>()

    companion object {
        @JvmField
        val TAG = TextCipher.decryptString(byteArrayOf(), 203)

        private val instanceLazy: Lazy<ActivityCallbackDispatcher> = lazy { ActivityCallbackDispatcher() }
        val instance: ActivityCallbackDispatcher
            get() = instanceLazy.value
    }

    fun addCallback(callback: ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    /* ActivityLifecycleCallbacks */

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }
}

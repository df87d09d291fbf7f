/*
 * Keeps one process-wide record of which activities exist, which are visible, which one was last
 * resumed, and whether the app as a whole is in the foreground. register installs an
 * ActivityCallbacks on the Application and a ForegroundObserver on the process lifecycle. The
 * callbacks update the activity sets and the current activity, then forward each event to every
 * listener in callbacks. The observer sets the foreground LiveData when the process starts or
 * stops. Nothing is tracked before register runs, so activities created earlier never appear in
 * the sets.
 */
package app.adapt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.util3.SettingStore
import com.l.y.StringDecoder

class ActivityTracker private constructor() {
    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 79)

        /**
         * lazy builds the single shared tracker on the first get(); because the constructor is
         * private, get() is the only way to reach it.
         */
        private val instance by lazy { ActivityTracker() }

        @JvmStatic
        fun get() = instance
    }

    /**
     * Each activity event is forwarded to these listeners in list order, after the tracker has
     * already updated its own sets and current activity for that event.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed; ArraySet ignores a
     * second add of the same activity.
     */
    private val _createdActivities = ArraySet<Activity>()

    // Activities between onResume and onStop
    private val _resumedActivities = ArraySet<Activity>()

    /**
     * Returns a copied list, so callers can iterate it while later lifecycle events change the
     * underlying set.
     */
    val resumedActivities : List<Activity>
        get() {
            return  _resumedActivities.toList()
        }

    val createdActivities : List<Activity>
        get() {
            return  _createdActivities.toList()
        }

    /**
     * Holds the most recently resumed activity and is cleared only when that same activity stops
     * or is destroyed. For example, if A resumes and then B resumes, A stopping leaves B as
     * current.
     */
    private var _currentActivity: Activity? = null
    val currentActivity : Activity?
        get() {
            return  _currentActivity
        }

    private val _foreground = MutableLiveData(false)
    val foreground : LiveData<Boolean>
        get() = _foreground

    /**
     * The LiveData starts as false, so this reports false until the process lifecycle delivers
     * ON_START.
     */
    fun isForeground() = _foreground.value == true

    /**
     * Finishes every created activity except keepActivity; passing null finishes them all.
     * finish() only requests destruction, so the activities leave the set later through
     * onActivityDestroyed.
     */
    fun finishOtherActivities(keepActivity : Activity? = null){
        _createdActivities.forEach { if(keepActivity != it) it.finish() }
    }

    /**
     * Each call adds another callback and another observer, so calling this twice would forward
     * every event to the listeners twice.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            BlockLogger.info(SettingStore, decryptString(byteArrayOf(), 185), decryptString(byteArrayOf(), 149) + activity)
            for (callback in callbacks) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            BlockLogger.info(SettingStore, decryptString(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 188) + activity)
            _createdActivities.add(activity)
            for (callback in callbacks) {
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            BlockLogger.info(SettingStore, decryptString(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 16) + activity)
            for (callback in callbacks) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            BlockLogger.info(SettingStore, StringDecoder.decode(byteArrayOf(), 212), decryptString(byteArrayOf(), 45) + activity)
            _currentActivity = activity
            _resumedActivities.add(activity)
            for (callback in callbacks) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            BlockLogger.info(SettingStore, StringDecoder.decode(byteArrayOf(), 68), decryptString(byteArrayOf(), 86) + activity)
            for (callback in callbacks) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            BlockLogger.info(SettingStore, StringDecoder.decode(byteArrayOf(), 136), decryptString(byteArrayOf(), 182) + activity)
            // The comparison keeps a newer activity that has already resumed from being cleared
            // when an older one is torn down.
            if( _currentActivity == activity) _currentActivity = null
            _createdActivities.remove(activity)
            for (callback in callbacks) {
                callback.onActivityDestroyed(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            BlockLogger.info(SettingStore, StringDecoder.decode(byteArrayOf(), 223), decryptString(byteArrayOf(), 172) + activity)
            if( _currentActivity == activity) _currentActivity = null
            // Removal happens at stop rather than pause, so a paused but still visible activity
            // stays in the resumed set.
            _resumedActivities.remove(activity)
            for (callback in callbacks) {
                callback.onActivityStopped(activity)
            }
        }
    }

    inner class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            BlockLogger.info(SettingStore, decryptString(byteArrayOf(), 49), decryptString(byteArrayOf(), 163))
            // ON_STOP from ProcessLifecycleOwner means no activity of the process is started any
            // more, not that a single activity stopped.
            _foreground.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            BlockLogger.info(SettingStore, decryptString(byteArrayOf(), 97), decryptString(byteArrayOf(), 119))
            _foreground.value = true
        }
    }
}

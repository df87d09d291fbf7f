/*
 * Tracks live activities and whether the app is in the foreground. Activity lifecycle callbacks
 * fill two insertion-ordered sets and a current-activity slot. Process lifecycle callbacks drive
 * the observable foreground value. register must be called from the Application before any of this
 * state is filled. Because the object holds activity references statically, entries are dropped
 * again on pause, stop and destroy.
 */
package app.ui.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto.text.decryptString

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    init {
        decryptString(byteArrayOf(), 230)
    }

    /**
     * Last resumed activity. Stop or destroy clears it only if it is still that same activity, so
     * a newer activity that resumed before the old one stopped is kept.
     */
    private var currentActivity: Activity? = null
    /**
     * Activities between onActivityResumed and onActivityPaused.
     */
    private val resumedActivities = LinkedHashSet<Activity>()
    /**
     * Activities created and not yet destroyed, in creation order; this is the set finishOthers
     * walks.
     */
    private val createdActivities = LinkedHashSet<Activity>()

    /** 应用是否处于前台（可观察） */
    val foreground = MutableLiveData(false)

    /** 在 Application 中注册监听 */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)                   // 注册 Activity 生命周期回调
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)                // 注册进程级生命周期观察
    }

    /** The one tracker, as the start's initializer names it. */
    @JvmStatic
    fun getInstance(): ActivityTracker = this

    /** Follows the app's foreground and background (the process lifecycle) into [foreground]. */
    fun observeVisibility() = ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    /** 安全清除当前 Activity：若与传入相同则置空 */
    fun ifSameCurrentActivity(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    fun finishOthers(exceptActivity: Activity? = null) {
        // 遍历所有仍存活的 Activity（已 create 但未 destroyed）
        createdActivities.forEach {
            // With the default null, every tracked activity is finished. finish() only requests
            // the close, and removal happens later in onActivityDestroyed, so the set does not
            // change while it is walked.
            if (it != exceptActivity) {
                it.finish()
            }
        }
    }

    /** Activity 创建 */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    /** Activity 销毁 */
    override fun onActivityDestroyed(activity: Activity) {
        ifSameCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    /** Activity 进入 Paused */
    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    /** Activity 进入 Resumed */
    override fun onActivityResumed(activity: Activity) {
        // The resumed activity becomes current and replaces any earlier one.
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    /** Activity 进入 Stopped */
    override fun onActivityStopped(activity: Activity) {
        ifSameCurrentActivity(activity)
    }

    /** 应用进入前台 */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The process lifecycle reports resume when the first activity resumes, so the value turns
        // true here on the main thread.
        foreground.value = true
    }

    /** 应用进入后台 */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The process stop arrives after the last activity stops, with a short delay, so switching
        // between activities does not flip this to false.
        foreground.value = false
    }
}

/*
 * Keeps a process-wide record of live activities and of whether the app is in the foreground,
 * along with helpers for navigation, fragments, the keyboard and process queries. init must run
 * first. It stores the Application and registers ActivityTracker, which pushes each created
 * activity onto activityStack and removes it when destroyed. It also attaches ForegroundObserver
 * to the process lifecycle so that foreground switches between true and false. currentActivity,
 * isCurrentActivity, isCurrentActivityMatching, startActivityOf and finishActivities all read that
 * shared stack, so they see nothing until init has run.
 */
package app.lifecycle.monitor

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto.text.decryptString
import app.log.AppLogger
import com.alibaba.android.arouter.launcher.ARouter
import com.l.y.StringDecoder
import com.xxz.mfztfd.R
import java.security.NoSuchAlgorithmException
import java.util.Stack

class ActivityHolder {

    companion object AppUtils {
        /**
         * Lateinit, so reading it before init throws; isAppForeground reads it, so that method
         * also needs init to have run.
         */
        lateinit var application: Application
            private set

        private var debugMode = false

        /**
         * Ordered by creation, not by focus. Only the lifecycle callbacks in ActivityTracker add
         * or remove entries.
         */
        private var activityStack = Stack<Activity>()

        /**
         * Holds no value until init seeds it, so observers of foregroundState receive nothing
         * before then.
         */
        private val foreground: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * 前后台返回
         */
        val foregroundState: LiveData<Boolean> = foreground

        private val TAG = StringDecoder.decode(byteArrayOf(), 225)

        /**
         * 是否为主进程
         */
        private fun isMainProcess(application: Application): Boolean {
            // Finds the running process entry whose pid matches this process and compares its name
            // with the package name, which Android uses as the default name of the main process.
            // Returns false when no entry matches.
            val myPid = android.os.Process.myPid()
            val manager = application.getSystemService(decryptString(byteArrayOf(), 2)) as ActivityManager
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    return application.packageName == processInfo.processName
                }
            }
            return false
        }

        /**
         * 是否是应用前台
         */
        fun isAppForeground(context: Context): Boolean {
            val manager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 65)) as ActivityManager
            val packageName: String = application.packageName
            // Becomes true only if a process named after the package reports
            // IMPORTANCE_FOREGROUND. IMPORTANCE_VISIBLE therefore counts as not foreground here,
            // although isAppInBackground treats it as not background. A null or empty process list
            // gives false.
            var isForeground = false
            val runningAppProcessInfos = manager.runningAppProcesses
            if (runningAppProcessInfos != null && !runningAppProcessInfos.isEmpty()) {
                for (runningAppProcessInfo in runningAppProcessInfos) {
                    if (runningAppProcessInfo.processName.equals(packageName) && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true
                    }

                }
            }
            return isForeground
        }

        /**
         * 隐藏键盘
         */
        fun hideKeyboard(activity: Activity?) {
            if (activity == null) {
                return
            }
            // Hides only when some view has focus and the window's soft input mode is not the
            // hidden state. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
            // explicitly.
            if (null != activity.currentFocus && activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                (activity.getSystemService(decryptString(byteArrayOf(), 2)) as InputMethodManager).hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        /**
         * 杀App
         */
        fun killApp() {
            Runtime.getRuntime().gc()
            // Ends this process, so no code after this call runs.
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * 获取当前正在显示的Activity
         */
        val currentActivity: Activity?
            get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

        /**
         * 初始化
         */
        fun init(debugMode: Boolean, application: Application) {
            // application must be set before isAppForeground runs below, because that method reads
            // it. Activities created before the callbacks are registered never enter the stack, so
            // init belongs at application startup.
            this.application = application
            ActivityHolder.debugMode = debugMode
            SecurityChecker.setOverrideEnabled(enable = debugMode)

            application.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // LiveData.value must be set on the main thread, so init must be called there.
            foreground.value = isAppForeground(application)
        }

        /**
         * 获取资源Id
         */
        fun getResourceId(context: Context, name: String, filedName: String): Int {
            val packageName = context.packageName
            var cls: Class<*>? = null
            var resourceId = 0
            try {
                // Loads a class by reflection and scans its nested classes. Each nested class name
                // is split by a pattern, and the second piece is compared with name. On a match,
                // the static int field filedName is read. No match gives 0. Any exception, such as
                // a missing class, a missing field or a split with fewer than two pieces, is
                // printed and also gives 0, because resourceId is only assigned as the final step.
                val clazz = Class.forName(packageName + StringDecoder.decode(byteArrayOf(), 129))
                for (clz in clazz.classes) {
                    val array = clz.name.split(Regex(pattern = decryptString(byteArrayOf(), 71))).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (array[1] == name) {
                        cls = clz
                        break
                    }
                }
                if (cls != null) {
                    resourceId = cls.getField(filedName).getInt(cls)
                }
                return resourceId
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                return resourceId
            }
        }

        /**
         * 结束栈中属于指定类型的Activity
         */
        fun finishActivities(activityClassList: List<Class<*>>) {
            // Iterates a copy so that removals from activityStack by the destroy callback cannot
            // disturb the loop.
            val copiedStack = activityStack.clone() as Stack<Activity>
            for (curActivity in copiedStack) {
                AppLogger.logFatalTagged(decryptString(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 62) + curActivity.javaClass.name + "]")
                // isInstance also matches subclasses. Activities that match no listed class are
                // skipped.
                val curClass: Class<*> = activityClassList.firstOrNull { it.isInstance(curActivity) } ?: continue

                AppLogger.logFatalTagged(decryptString(byteArrayOf(), 23), decryptString(byteArrayOf(), 26))
                curActivity.finish()
            }
        }

        fun navigateToFragment(mainActivity: FragmentActivity, route: String, bundle: Bundle? = null, addToBackStack: Boolean = true) {
            try {
                // A route that fails to resolve, or whose result is not a Fragment, is only
                // logged. Unlike addFragment, this method adds to the back stack by default.
                val fragment = ARouter.getInstance().build(route).navigation() as Fragment
                addFragment(mainActivity, fragment, bundle, addToBackStack)
            } catch (e: Exception) {
                AppLogger.logInfoTagged(StringDecoder.decode(byteArrayOf(), 180), e.message.toString())
            }
        }

        /**
         * The fragment's simple class name serves as its tag, so this method adds at most one
         * fragment of each class to an activity.
         */
        fun addFragment(activity: FragmentActivity, fragment: Fragment, bundle: Bundle? = null, addBackStack: Boolean = false) {
            //如果已经存在就不创建
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null){
                return
            }
            val transaction = activity.supportFragmentManager
                .beginTransaction()
            // The arguments are enter, exit, popEnter and popExit. Only the enter and pop-exit
            // animations are set; 0 means no animation.
            transaction.setCustomAnimations(
                R.anim.yly,
                0,
                0,
                R.anim.uwr
            )
            if (bundle != null) {
                fragment.arguments = bundle
            }
            // Adds the fragment into the activity's root content view, so it overlays the existing
            // layout.
            transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            if (addBackStack) {
                // With a null name, pressing back pops this transaction and runs the pop-exit
                // animation.
                transaction.addToBackStack(null)
            }
            // commit() is asynchronous and throws IllegalStateException if the activity has
            // already saved its state.
            transaction.commit()
        }

        /**
         * 路由方式完成页面转换
         */
        fun navigate(path: String, bundle: Bundle? = null) {
            // The bundle becomes the extras of the target, and the navigation runs without an
            // explicit context.
            ARouter.getInstance().build(path).with(bundle).navigation()
        }

        /**
         * 判断是否为当前显示的Activity
         */
        fun isCurrentActivity(mActivity: Activity): Boolean {
            return if (currentActivity != null) {
                // Compares class names, not instances, so any activity of the same class counts as
                // current.
                mActivity.javaClass.name == currentActivity!!.javaClass.name
            } else false
        }

        /**
         * 当前Activity类名是否包含任一标签
         */
        fun isCurrentActivityMatching(vararg tags: String): Boolean {
            // True when the current class name contains at least one tag. For example,
            // a.b.MainActivity with tags "Main" and "Login" matches "Main" and returns true.
            // Calling it with no tags returns false.
            return if (currentActivity != null) {
                val results = ArrayList<String>()
                for (tag in tags) {
                    if (currentActivity!!.javaClass.name.contains(tag)) {
                        results.add(tag)
                    }
                }
                results.isNotEmpty()
            } else false
        }

        /**
         * 以新任务启动指定Activity并清空原任务栈
         */
        fun startActivityOf(activityClass: Class<*>) {
            // Does nothing when the stack is empty. NEW_TASK combined with CLEAR_TASK removes
            // every activity in the existing task before the new one starts.
            currentActivity?.let {
                it.startActivity(Intent(it, activityClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun checkAppSignature(): Boolean {
            // The result comes entirely from SecurityChecker.isEnabled, whose override init set
            // from debugMode.
            return SecurityChecker.isEnabled()
        }

        /**
         * 判断app处于后台
         */
        fun isAppInBackground(context: Context): Boolean {
            // Starts as true, so if no process entry has the package name, the app counts as in
            // the background. If several entries match, the last one decides.
            var isInBackground = true
            val am = context.getSystemService(StringDecoder.decode(byteArrayOf(), 206)) as ActivityManager
            val runningProcesses = am.runningAppProcesses
            for (processInfo in runningProcesses) {
                if (processInfo.processName == context.packageName) {
                    val importance = processInfo.importance
                    isInBackground = importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                            importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }
            return isInBackground
        }
    }

    //控制应用前后台切换的观察者
    class ForegroundObserver : LifecycleObserver {
        /**
         * ProcessLifecycleOwner sends ON_START when the first activity starts and sends ON_STOP
         * shortly after the last one stops, so rotating or switching activities does not flip the
         * state.
         */
        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foreground.value = true
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foreground.value = false
        }
    }

    //监听全局Activity的生命周期
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The push on create, paired with the removal on destroy, keeps activityStack limited
            // to activities that are still alive.
            activityStack.add(activity)
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 28), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 115))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes by equality, which for activities is identity, so only this exact instance
            // leaves the stack.
            activityStack.remove(activity)
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 137), "[" + activity.javaClass.simpleName + decryptString(byteArrayOf(), 66))
        }

        override fun onActivityPaused(activity: Activity) {
            // The remaining callbacks only log and never change shared state.
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 237), "[" + activity.javaClass.simpleName + decryptString(byteArrayOf(), 101))
        }

        override fun onActivityResumed(activity: Activity) {
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 71), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 204))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 92), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 115))
        }

        override fun onActivityStarted(activity: Activity) {
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 103), "[" + activity.javaClass.simpleName + decryptString(byteArrayOf(), 171))
        }

        override fun onActivityStopped(activity: Activity) {
            AppLogger.logFatalTagged(decryptString(byteArrayOf(), 252), "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 124))
        }
    }
}

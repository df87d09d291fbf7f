/*
 * Builds a page fragment from an ARouter path read from the launching intent's extras and passes
 * the remaining extras to the route as arguments. FragmentNavigator then adds the fragment to the
 * container from getContainerId. If the extras are missing, the path is missing, or navigation
 * yields no Fragment, the page falls back to handleBack instead. With an empty back stack,
 * handleBack finishes the activity.
 */
package com.calnovio.douv

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crypto.text.strings.util.decryptString
import app.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.log.AppLogger
import app.crash.log.FragmentNavigator
import app.crash.log.SystemBarHelper
import com.text.codec.StringDecoder
import com.xxz.mfztfd.R

open class RouterHostActivity : BaseActivity() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 58)
    }

    override fun initView() {
        val extras = intent.extras
        val fragment = if (extras == null) {
            AppLogger.logError(decryptString(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 152))
            null
        } else {
            // the page's route, under the extra navigateWithExtra puts it
            val path = extras.getString(app.crypto.text.decryptString(byteArrayOf(), 203))
            if (path != null) {
                AppLogger.logVerbose(decryptString(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 174) + path)
                // This extra is dropped before with(extras), so it is not forwarded to the route.
                extras.remove(decryptString(byteArrayOf(), 71))
                // 创建路由并注入参数
                val router = ARouter.getInstance()
                    .build(path)
                    .with(extras)
                // navigation returns an untyped result, and anything that is not a Fragment
                // becomes null here.
                router.navigation() as? Fragment
            } else {
                AppLogger.logError(decryptString(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 121))
                null
            }
        }
        // This log line runs on every path, including when fragment is null.
        AppLogger.logVerbose(decryptString(byteArrayOf(), 1), decryptString(byteArrayOf(), 250) + fragment)
        // 添加Fragment到指定容器
        if (fragment != null) {
            FragmentNavigator.addFragment(
                fragmentManager = supportFragmentManager, fragment = fragment, containerId = getContainerId()
            )
        } else {
            handleBack()
        }
    }

    /**
     * Subclasses override this to choose another container. The default fills the whole content
     * view.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }

    fun handleBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        SystemBarHelper.setTransparentSystemBars(window)
        val toolbar: Toolbar? = findViewById(R.id.ezo)
    }
}

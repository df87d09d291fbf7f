package com.ui.launcher

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.crypto.text.decryptString
import app.lifecycle.binder.LifecycleLogger
import app.lifecycle.monitor.AppManager
import app.lifecycle.tracking.LifecycleHub
import app.reflect.ToastUtils
import app.reflect.window.ReflectHelper
import app.core.startup.AppStartup
import app.tabs.ui.FragmentSelector
import app.telemetry.report.AdSdkController
import app.ui.dialog.ActivityCallbacks
import app.ui.timer.CountdownTimer
import com.lanlano.natives.NativeBridge
import com.lib.strings.StringDecoder
import java.util.concurrent.TimeUnit

class LauncherActivity : BaseActivity(), ActivityCallbacks {
    private var lastBackPressTime: Long = 0

    override fun initView() {
        getWindow().setBackgroundDrawable(null)
        ReflectHelper.setupWindow(this)
        val selectedFragment: Fragment? = FragmentSelector.INSTANCE.selectFragment()
        AppManager.utils.addFragment(this, selectedFragment)
        runStartupFlow()
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (AdSdkController.getInstance().isDebugEnabled) {
            NativeBridge.notifyDestroy(decryptString(byteArrayOf(), 4))
        }
    }


    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within two seconds closes the screen.
            if (currentTime - lastBackPressTime < 2000) {
                finish()
            } else {
                ToastUtils.INSTANCE.showToast(decryptString(byteArrayOf(), 118), false, 0)
                lastBackPressTime = System.currentTimeMillis()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun runStartupFlow() {
         if (AdSdkController.getInstance().isDebugEnabled) {
            NativeBridge.notifyStartup(decryptString(byteArrayOf(), 211))
            }
            val companion: LifecycleHub.Companion = LifecycleHub.Companion
            val isTracked: Boolean = companion.getInstance()
                .isTracked(StringDecoder.decode(byteArrayOf(), 110)) ||
                    companion.getInstance().isTracked(decryptString(byteArrayOf(), 253))
            val isDelayDelayed: Int =
                AppStartup.getInstanceLazy().decodeText(StringDecoder.decode(byteArrayOf(), 155)).toIntOrNull() ?: -1
            if (isDelayDelayed == -1) return
            if (isTracked) {
                CountdownTimer(this)
                    .startCountdown(
                        isDelayDelayed.toLong(),
                        TimeUnit.SECONDS
                    ) {
                        LifecycleHub.getInstance()
                            .register(
                                this,
                                StringDecoder.decode(byteArrayOf(), 225),
                                decryptString(byteArrayOf(), 24)
                            )
                    }
            } else {
                companion.getInstance().stop(
                    this,
                    StringDecoder.decode(byteArrayOf(), 178),
                    LifecycleLogger()
                )
                companion.getInstance().stop(
                    this,
                    decryptString(byteArrayOf(), 20),
                    LifecycleLogger()
                )
            }
    }
}

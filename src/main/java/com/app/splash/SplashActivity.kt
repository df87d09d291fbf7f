package com.app.splash

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseApplication
import app.nav.intercept.RouteHub
import app.progress.viewmodel.ProgressViewModel
import com.qq.e.base.IStart
import kotlinx.coroutines.launch

/**
 * The cold-start entry: runs the launch steps (ProgressViewModel.runSteps: agreement, permissions, config and
 * splash gates, the splash placement) in a host fragment, then hands the launch to the app's NavInterceptor
 * (MainApplication's getRouteService(), DeepLinkHandler), which opens LauncherActivity.
 */
class SplashActivity : FragmentActivity(), IStart {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val interceptor = ((application as BaseApplication).component as RouteHub).routeService
        interceptor.preHandle(this, intent)
        val host = Fragment()
        supportFragmentManager.beginTransaction().add(host, null).commitNow()
        lifecycleScope.launch {
            // a declined agreement (after the code's own retry) ends the launch
            if (ViewModelProvider(this@SplashActivity)[ProgressViewModel::class.java].runSteps(host)) {
                interceptor.postHandle(this@SplashActivity, intent)
            }
            finish()
        }
    }
}

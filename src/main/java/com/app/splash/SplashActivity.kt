package com.app.splash

import android.app.Activity
import android.os.Bundle
import app.base.BaseApplication
import app.nav.intercept.RouteHub

/**
 * The cold-start entry: hands the launch to the app's NavInterceptor (MainApplication's getRouteService(),
 * DeepLinkHandler), which prepares it and opens LauncherActivity.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val interceptor = ((application as BaseApplication).component as RouteHub).routeService
        interceptor.preHandle(this, intent)
        interceptor.postHandle(this, intent)
        finish()
    }
}

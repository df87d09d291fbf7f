package com.app.main

import android.app.Application
import android.content.Context
import app.activity.lifecycle.AppBinder
import app.ads.loader.AdRepository
import app.base.BaseApplication
import app.base.BaseInitializer
import app.bootstrap.runtime.ExternalCacheMarker
import app.core.launch.ContextCache
import app.core.launch.LaunchConfig
import app.core.launch.LaunchSpec
import app.crypto.text.decryptString
import app.device.api.AppInfoProvider
import app.lifecycle.monitor.AppManager
import app.log.AppLogger
import app.nav.deeplink.DeepLinkHandler
import app.nav.intercept.NavInterceptor
import app.remote.config2.SplashConfig
import app.runtime.flags.AppFlags
import app.sdk.holder.SdkHolder
import com.lib.strings.StringDecoder

class MainApplication : BaseApplication() {

    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    override fun createComponent(): BaseInitializer {
        return AppDelegate(this)
    }

     inner class AppDelegate(application: Application) : AppBinder(application) {

        override fun getRouteService(): NavInterceptor {
            AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 104))
            return DeepLinkHandler()
        }

        override fun provideDelegate(): AppInfoProvider {
            return SdkHolder.instance.getInfo()
        }

        override fun provideScheduler(): LaunchConfig {
            return LaunchConfig(
                false,
                LaunchSpec(1, 1),
                { unitClass() },
                autoStart = false,
                cache = ContextCache(requireApplication())
            )
        }

        private fun unitClass(): Class<Unit> = Unit::class.java

        override fun getAppName() = decryptString(byteArrayOf(), 235)

        override fun initialize(context: Context?) {
            super.initialize(context)
        }

        override fun checkSource(name: String, skipInit: Boolean) {
            AppFlags.whitelisted =
                SplashConfig.getInstance().isWhitelisted(StringDecoder.decode(byteArrayOf(), 160))
            super.checkSource(name, skipInit)
            if (!skipInit) {
                AppManager.utils.init(true, this@MainApplication)
                AdRepository.create()
                    .setDebug(ExternalCacheMarker.instance.isMarkerAvailable)
                    .setStrict(true)
                    .addUrl(StringDecoder.decode(byteArrayOf(), 50))
                    .addUrl(decryptString(byteArrayOf(), 150))
                    .addUrl(StringDecoder.decode(byteArrayOf(), 69))
                    .addUrl(decryptString(byteArrayOf(), 162))
                    .setVerbose(true)
                    .putTimeout(decryptString(byteArrayOf(), 163), 10000L)
                    .putTimeout(StringDecoder.decode(byteArrayOf(), 246), 40000L)
            }
        }
    }
}

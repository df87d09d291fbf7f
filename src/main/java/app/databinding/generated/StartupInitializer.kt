package app.databinding.generated

import android.app.Application
import android.content.Context
import app.ui.helper.ActivityTracker
import app.crypto.text.codec.impl.TextCipher
import app.cache.store.CacheStore
import app.cache.store.KeyValueEntity
import app.log.AppLogger
import app.ads.loader.ConfigManager
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.data.state.ResultCallback
import app.base.info.init.AppInitializer
import app.ui.dialog2.DialogLauncher
import app.crash.log.CrashHandler
import app.ads.lifecycle.AdSplashTracker
import app.runtime.env.check.NetworkUtil
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class StartupInitializer : AppInitializer {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 15)

        // Filter for incoming rules: passes when any of the checks succeeds
        private fun shouldEnable(application: Application, rule: RuleTriple): Boolean {
            val offline = NetworkUtil.isOffline()
            val supported = if (!offline) NetworkUtil.isSupported(application) else false
            val testMode = NetworkUtil.isTestMode()
            if (testMode) NetworkUtil.setRetryCount(1)
            return supported || offline || testMode
        }
    }

    override fun onAppConfig(application: Application, enabled: Boolean) {

        if (!enabled) return              // nothing to do unless enabled
        CrashHandler.install()        // install crash handler

        // init activity callbacks
        application.registerActivityLifecycleCallbacks(ActivityCallbackDispatcher.instance)
        AdSplashTracker.getInstance()
            .attachToApplication(application)
        ActivityTracker.getInstance().observeVisibility()

        // register rule filter
        ConfigManager.factory.instance.addFilter { rule ->
            shouldEnable(application, rule)
        }


        // register consent processing flow
        observeConsent()

        if (!DialogLauncher.isEnabled()) {
            ConfigManager.factory.instance.addInterceptor(consentListener)
        }



    }


    override fun onAppCreate(application: Application) {}

    override fun onAppAttach(application: Application, value: Int) {

    }

    override fun getPriority(): Int =0

    override fun onAppContext(application: Application,ctx:Context, value: Boolean) {

    }

    override fun onAppStart(application: Application) {

    }


    // Fetch stored consent value and apply it
    fun observeConsent(): Unit {

        val consentMap = CacheStore.getRxApi().getBoolean(StringDecoder.decode(byteArrayOf(), 41), false)

        val uiThread = consentMap.observeOn(AndroidSchedulers.mainThread())

        uiThread.subscribeBy(onSuccess ={ value->
            AppLogger.logWarnMessage(TextCipher.decryptString(byteArrayOf(), 8) + value)
            DialogLauncher.setEnabled(value)
            if (!value) {
                ConfigManager.factory.instance.addInterceptor(consentListener)
            }
        })

    }

    fun applyConsent(value: Boolean): Unit {

        val flowKey=   CacheStore.getRxApi()    .putBoolean(TextCipher.decryptString(byteArrayOf(), 150), value)
             .observeOn(AndroidSchedulers.mainThread())

        flowKey.subscribeBy(
            onSuccess = { t: KeyValueEntity ->
                AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 158) + value)
                DialogLauncher.setEnabled(value)

            })

    }

    private fun removeConsentListener() {

        ConfigManager.factory.instance.removeInterceptor(consentListener)
    }

    private val consentListener= object : ResultCallback<Tagged<PageRequest>> {

        override fun accept(tagged: Tagged<PageRequest>) {
            if(tagged.cell == AdEventType.CONSENT_UPDATED){
                applyConsent(true)
            }
        }
    }

}

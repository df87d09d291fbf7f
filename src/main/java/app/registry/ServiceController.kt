/*
 * Exposes app-wide actions as thin forwards: a SplashConfig string lookup, the AppRuntime app
 * name, and three SupportActions dialogs behind the session-named methods.
 */
package app.registry

import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.runtime.AppRuntime
import app.core.model.store.ModuleContract
import app.crash.log.SupportActions
import app.crypto.text.decryptString
import app.remote.config2.SplashConfig

object ServiceController {
	private val moduleContract = lazy {
		ServiceLocator.getService(ModuleContract::class.java)
	}
	
	fun getSetting(): String {
		return SplashConfig.getInstance()
			.getString(decryptString(byteArrayOf(), 209))
	}
	fun startSession() {
		SupportActions.showPrivacyDialog()
	}
	
	fun getDeviceInfo(): String {
		return AppRuntime.appName
	}
	
	fun pauseSession() {
		SupportActions.showVersionDialog()
	}
	fun bindActivity(activity: AppCompatActivity) {
	}
	fun stopSession() {
		SupportActions.showDeviceInfoDialog()
	}
}

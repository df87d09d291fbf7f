/*
 * Default implementations for device-info providers. Readiness follows the subclass's
 * getLoadingState, the device type is the Build model, the channel is empty, and the activity
 * callbacks do nothing. A subclass overrides only what it needs.
 */
package app.sdk.holder

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.state.AdaptSettings
import app.device.api.AppInfoProvider

/** Base of the app's device-info providers: what a provider does not override stays neutral. */
abstract class BaseDeviceInfo : AppInfoProvider, AdaptSettings {
    override fun observeReady(): LiveData<Boolean> = getLoadingState()
    override fun onCoreInfoReady(): LiveData<Boolean> = observeReady()
    override fun getDeviceType(): String = android.os.Build.MODEL ?: ""
    override fun getChannel(): String = ""
    override fun attachActivity(activity: Activity?) {}
    override fun detachActivity(activity: Activity?) {}
    override fun pauseActivity(activity: Activity?) {}
    override fun onActivityPaused(a: Activity?) {}
    override fun onActivityResumed(a: Activity?) {}
    override fun onActivityDestroyed(a: Activity?) {}
}

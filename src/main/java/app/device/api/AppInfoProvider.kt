/*
 * Declares what a provider of device and account values offers: an init step given a Context,
 * LiveData flags for readiness and loading, string getters for token, ids, channel, region and
 * versions, setters for an ad id and log level, and hooks that take a nullable Activity from its
 * lifecycle.
 */
package app.device.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The device and account information the app's runtime reads (see SdkHolder, AppRuntime). */
interface AppInfoProvider {
    fun init(context: Context)
    fun observeReady(): LiveData<Boolean>
    fun onCoreInfoReady(): LiveData<Boolean>
    /**
     * Unlike the two readiness flags, this returns a MutableLiveData, so holders may also post
     * values into it.
     */
    fun getLoadingState(): MutableLiveData<Boolean>
    fun getVersionCode(): Int
    fun getToken(): String
    fun getUserAgent(): String
    fun getDeviceId(): String
    fun getDeviceType(): String
    fun getChannel(): String
    fun getOaid(): String
    fun getRegion(): String
    fun getSdkVersion(): String
    fun setAdId(id: String)
    fun setLogLevel(level: Int)
    fun refresh()
    fun reset()
    fun attachActivity(activity: Activity?)
    fun detachActivity(activity: Activity?)
    fun pauseActivity(activity: Activity?)
    fun onActivityPaused(a: Activity?)
    fun onActivityResumed(a: Activity?)
    fun onActivityDestroyed(a: Activity?)
}

/*
 * Implements BaseDeviceInfo with fixed answers. init puts an error Resource into the shared
 * session LiveData, then enables AdaptStore with a new AdaptCallback. observeReady reports true,
 * and identifiers come from decoded constants or empty strings.
 */
package app.sdk.holder.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapt.AdaptStore
import app.ads.loader.ConfigManager
import app.crypto.text.decryptString
import app.data.state.Resource
import app.sdk.holder.AdaptCallback
import app.sdk.holder.BaseDeviceInfo
import com.codec.strings.StringDecoder

class DeviceInfoImpl : BaseDeviceInfo() {

    /**
     * Never given a value in this class, so observers of getLoadingState see nothing until some
     * caller sets one.
     */
    private val enabledLiveData = MutableLiveData<Boolean>()

    override fun getUserAgent(): String {
        return ""
    }

    override fun init(context: Context) {
        // Writing through the value setter needs the main thread; observers see this error before
        // AdaptStore is enabled.
        ConfigManager.AdRepository.getInstance().sessionLiveData.value =
            Resource.error(message = decryptString(byteArrayOf(), 212))

        AdaptStore.getInstance().enableAdapt(AdaptCallback())
    }

    override fun observeReady(): LiveData<Boolean> {
        return MutableLiveData(true)
    }

    override fun getLoadingState(): MutableLiveData<Boolean> {
        return enabledLiveData
    }

    override fun getVersionCode(): Int {
        return -(1)
    }

    override fun getToken(): String {
        return ""
    }

    override fun pauseActivity(activity: Activity?) {
    }

    override fun refresh() {
    }

    override fun attachActivity(activity: Activity?) {
    }

    override fun detachActivity(activity: Activity?) {
    }

    override fun setLogLevel(level: Int) {
    }

    override fun setAdId(id: String) {
    }

    override fun reset() {
    }

    override fun getDeviceId(): String {
        return StringDecoder.decode(byteArrayOf(), 142)
    }

    override fun getOaid(): String {
        return decryptString(byteArrayOf(), 113)
    }

    override fun getRegion(): String {
        return decryptString(byteArrayOf(), 102)
    }

    override fun getSdkVersion(): String {
        return decryptString(byteArrayOf(), 134)
    }
}

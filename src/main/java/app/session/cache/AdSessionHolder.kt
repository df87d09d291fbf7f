package app.session.cache

import androidx.lifecycle.MutableLiveData
import app.config.parse.ListItem
import app.data.state.Resource
import app.network.model.ApiResponse

/**
 * The launch-time ad session: the launch data and the splash ad the launch gates wait for.
 * Whoever loads them posts them here; the gates answer at the first value or at their timeout.
 */
class AdSessionHolder private constructor() {
    private val launchLiveData = MutableLiveData<Resource<Any>>()
    private val splashLiveData = MutableLiveData<Resource<Any>?>()
    private val currentSession = MutableLiveData<LaunchSession?>()
    private val appConfig = MutableLiveData<ApiResponse<ListItem>?>()

    /** What the launch config says for this launch: whether the widget step shows, whether permissions were asked. */
    data class LaunchSession(
        private val showWidget: String? = null,
        private val permissionShown: Boolean = false,
    ) {
        fun getShowWidget(): String? = showWidget

        fun isPermissionShown(): Boolean = permissionShown
    }

    fun getCurrentSession(): LaunchSession? = currentSession.value

    fun setCurrentSession(session: LaunchSession?) {
        currentSession.postValue(session)
    }

    /** The remote app config last loaded, or null before any; ConfigReader reads its values. */
    fun fetchConfig(): ApiResponse<ListItem>? = appConfig.value

    fun setConfig(config: ApiResponse<ListItem>?) {
        appConfig.postValue(config)
    }

    fun getLaunchLiveData(): MutableLiveData<Resource<Any>> = launchLiveData

    fun getSplashLiveData(): MutableLiveData<Resource<Any>?> = splashLiveData

    /** The splash ad that was loaded, or null when none was. */
    fun getLoadedAd(): Any? = splashLiveData.value?.data

    companion object {
        private val holder by lazy { AdSessionHolder() }

        @JvmStatic
        fun getInstance(): AdSessionHolder = holder

        @JvmStatic
        fun get(): AdSessionHolder = holder
    }
}

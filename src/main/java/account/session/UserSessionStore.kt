/*
 * Keeps a user response from an ad attribution service, caches it as JSON in MMKV and publishes it
 * through LiveData. loadUser reads the cached JSON first. Only on a miss does it query the remote
 * service on the Default dispatcher. Either way it then sets the LiveData on Main. postCachedUser
 * publishes only a cache hit and reports whether one existed. The remote path reports an event and
 * writes the cache only for two result values, and any exception makes it return null.
 */
package account.session

import ads.network.api.AdApiHolder
import ads.network.api.ConsentState
import ads.network.model.AdResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppHolder
import app.battery.receiver.MetaDataReader
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.crypto.text.decryptString
import com.adsource.identity.DeviceInfo as DeviceIdProvider
import app.log.AppLogger
import com.google.gson.Gson
import com.text.codec.StringDecoder
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiException

/**
 * 用户会话仓库。
 *
 * 缓存远端返回的用户数据，优先读缓存，
 * 无缓存时拉取远端数据并回写 LiveData。
 */
object UserSessionStore {

    val mmkv: MMKV by lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 81)) }
    private val gson: Gson by lazy { AppHolder.instance.tracker.gson }
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and Main is used because
     * LiveData.value may only be set on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val mutableUserLiveData = MutableLiveData<AdResponse?>()

    val userLiveData: LiveData<AdResponse?>
        get() = mutableUserLiveData

    private val cacheKey = StringDecoder.decode(byteArrayOf(), 135)

    // ── 读取 ──────────────────────────────────────────────────────────────────

    private fun loadCache(): AdResponse? {
        val raw = mmkv.getString(StringDecoder.decode(byteArrayOf(), 181), "")
        // A missing or empty string and any Gson parse exception both give null, so a corrupt
        // entry acts as a cache miss and loadUser falls through to the remote query.
        return if (raw.isNullOrEmpty()) null
        else try { gson.fromJson(raw, AdResponse::class.java) } catch (e: Exception) { null }
    }

    fun logger(): AppLogger.TagLogger = AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 150))

    /**
     * 读缓存，存在时在主线程更新 LiveData。
     * @return 缓存是否存在
     */
    fun postCachedUser(): Boolean {
        val cached = loadCache() ?: return false
        // The value is set inside a Main launch so this can be called from any thread, and the
        // Boolean is returned before the value is actually posted.
        scope.launch {
            mutableUserLiveData.value = cached
        }
        return true
    }

    /**
     * 优先读缓存，无缓存则请求远端，并在主线程回写 LiveData。
     */
    suspend fun loadUser(): AdResponse? {
        // The remote query runs only on a cache miss, and a null result from a failed query is
        // still posted, which replaces any earlier value.
        val response = loadCache() ?: syncUserInBackground()
        withContext(Dispatchers.Main) {
            mutableUserLiveData.value = response
        }
        return response
    }

    // ── 远端同步 ──────────────────────────────────────────────────────────────

    private suspend fun syncUserInBackground(): AdResponse? = withContext(Dispatchers.Default) {
        return@withContext try {
            val userData = MetaDataReader.getMetaDataOrDefault(
                AppHolder.instance.application,
                decryptString(byteArrayOf(), 172),
                ""
            )

            val deviceId = DeviceIdProvider.getDeviceId()
            val runtime = AppRuntime
            val oaid = runtime.getOaidFromProvider()
            val appKey = runtime.getDeviceToken()

            // 设备 ID 为空时依次回退到 oaid / appKey
            val primaryId = if (deviceId.isEmpty()) oaid else deviceId
            val idfvSource = if (deviceId.isEmpty()) appKey else deviceId
            // For example, with deviceId empty, oaid "abc" and appKey "k", primaryId is "abc",
            // idfv is "k" and idfa is "abc"; with oaid also empty, both idfa and idfv fall back to
            // "k".
            val idfaSource = if (oaid.isEmpty()) appKey else primaryId

            // IDs are uppercased with Locale.ROOT so the sent values do not depend on the device
            // language, and an empty oaid is sent as null.
            val response = AdApiHolder.getAdService().queryAttribution(
                appName = userData,
                appCode = StringDecoder.decode(byteArrayOf(), 125),
                idfa = idfaSource.uppercase(Locale.ROOT),
                idfv = idfvSource.uppercase(Locale.ROOT),
                oaid = if (oaid.isEmpty()) null else oaid.uppercase(Locale.ROOT)
            )

            // 仅在这两种结果下上报并写入缓存
            if (response.info?.result == StringDecoder.decode(byteArrayOf(), 150) ||
                response.info?.result == decryptString(byteArrayOf(), 251)
            ) {
                // The event's single parameter takes one of two labels, chosen by comparing the
                // result with a further decoded value.
                val result = if (response.info?.result == StringDecoder.decode(byteArrayOf(), 25)) {
                    StringDecoder.decode(byteArrayOf(), 211)
                } else {
                    StringDecoder.decode(byteArrayOf(), 59)
                }
                EventReporter.reportEvent(
                    decryptString(byteArrayOf(), 253),
                    mapOf(StringDecoder.decode(byteArrayOf(), 249) to result)
                )
                // Other results are still returned and posted but not cached, so the next loadUser
                // queries the remote service again.
                mmkv.putString(decryptString(byteArrayOf(), 48), gson.toJson(response))
            }
            response
        } catch (e: Exception) {
            // Only ApiException passes its code on; every exception ends as a null result.
            if (e is ApiException) ConsentState.markCompleted(e.code)
            null
        }
    }

    /**
     * A null response, a null info or any other result gives false.
     */
    fun hasAccountType(response: AdResponse?): Boolean =
        response?.info?.result == StringDecoder.decode(byteArrayOf(), 255)
}

package app.network.repository

import androidx.lifecycle.MutableLiveData
import app.base.common.lib.cache.model.CacheEntry
import app.base.common.lib.cache.model.EntryStore
import app.log.AppLogger
import analytics.core.util.ConfigResolver
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.bootstrap.runtime.ExternalCacheMarker
import app.feature.remote.RemoteApi
import app.feature.remote.RequestSigner
import app.core.data.remote.api.RetrofitProvider
import app.network.model.ApiResponse
import app.network.model.TypeTag
import app.core.data.remote.api.store.CacheStore
import app.auth.delegate.DelegatingController
import app.config.parse.DelayRankConfig
import app.config.parse.ErrorMapper
import app.config.parse.ListItem
import app.config.parse.PrivacyConfig
import app.config.parse.RankDelay
import app.config.parse.ReportEvent
import reflect.DefaultStringSetting
import app.crypto.text.codec.impl.decryptString
import app.device.info.provider.DeviceIdProvider
import app.coroutine.HttpClientFactory
import app.util3.AppHolder
import app.util.common.log.block.listOf
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class RemoteRepository : CacheStore {

    private val gsonLazy = lazy { GsonBuilder().create() }

    private val storeLazy = lazy { RetrofitProvider.create(RemoteApi::class.java) }
    private val store: RemoteApi
        get() = storeLazy.value

    companion object {
        val config: String = AppRuntime.getRegionCode()

        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 62)
        private val sessionKey: String = StringDecoder.decode(byteArrayOf(), 72)
        private val preferenceKey: String = StringDecoder.decode(byteArrayOf(), 71)
        private val cacheKey: String = decryptString(byteArrayOf(), 72)
        private val userKey: String = decryptString(byteArrayOf(), 96)
    }

    private val isDebugEnabled: Boolean
        get() = DelegatingController.isEnabled()

    private fun requireGson(): Gson = gsonLazy.value

    override suspend fun saveUser(config: ApiResponse<ReportEvent>): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext config.isStatusOk
        }
    }

    override suspend fun loadUserInfo(): ApiResponse<ListItem> {
        return withContext(Dispatchers.IO) {
            return@withContext ApiResponse<ListItem>()
        }
    }

    override suspend fun fetchUserInfo(): ApiResponse<ListItem> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            // The pair is created but not added to the request parameters
            StringDecoder.decode(byteArrayOf(), 112) to (if (isDebugEnabled) decryptString(byteArrayOf(), 182) else decryptString(byteArrayOf(), 155))
            val da = RequestSigner.signWithFlag(ExternalCacheMarker.getInstance().isMarkerAvailable(), params)
            AppLogger.logTraceMessage(decryptString(byteArrayOf(), 50) + params)
            try {
                val rs = store.fetchAppConfig(da).await()
                if (rs.data != null) {
                    EventReporter.reportEvent(
                        StringDecoder.decode(byteArrayOf(), 246),
                        hashMapOf(
                            StringDecoder.decode(byteArrayOf(), 178) to
                                (rs.data?.eventScenario() ?: decryptString(byteArrayOf(), 218)).toString(),
                            decryptString(byteArrayOf(), 75) to rs.code.toString()
                        )
                    )
                    return@withContext rs
                }
                if (rs.isStatusOk) {
                    EventReporter.reportEvent(
                        StringDecoder.decode(byteArrayOf(), 187),
                        ErrorMapper.toMessageMap(StringDecoder.decode(byteArrayOf(), 97))
                    )
                } else {
                    EventReporter.reportEvent(
                        decryptString(
                            byteArrayOf(
                                47, 53, 72, 47, 109, 47, 50, 109, 54, 121,
                                78, 115, 98, 106, 114, 75, 53, 102, 68, 51,
                                69, 117, 65, 88, 120, 119, 61, 61, 10
                            ), 18
                        ),
                        ErrorMapper.toMessageMap(StringDecoder.decode(byteArrayOf(), 85))
                    )
                }
                if (rs.code == 408) {
                    EventReporter.onMessage(
                        decryptString(
                            byteArrayOf(
                                97, 65, 70, 119, 70, 107, 69, 81, 98, 111,
                                98, 74, 121, 53, 57, 118, 81, 69, 78, 82,
                                104, 71, 105, 102, 88, 108, 65, 61, 10
                            ), 181
                        )
                    )
                } else if (rs.code == 412) {
                    EventReporter.onMessage(
                        StringDecoder.decode(
                            byteArrayOf(
                                -28, -115, -4, -102, -51, -100, -30, 10, 69, 71,
                                19, -29, -52, -62, -59, 36, -51, 54, -15, -42,
                                114, 11, -102, 50
                            ), 147
                        )
                    )
                }
                return@withContext rs
            } catch (e: Exception) {
                EventReporter.reportEvent(
                    StringDecoder.decode(byteArrayOf(), 230),
                    ErrorMapper.fromThrowable(e)
                )
                return@withContext ApiResponse.Factory.create(
                    message = e.message.toString()
                )
            }
        }
    }

    override fun getLastUpdate(): Long {
        val entity: CacheEntry? = EntryStore.getEntry(StringDecoder.decode(byteArrayOf(), 10))
        return entity?.updatedAt ?: 0L
    }

    override suspend fun saveProfile(config: ApiResponse<ListItem>): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext config.isStatusOk
        }
    }

    override suspend fun saveSettings(config: ApiResponse<DelayRankConfig>): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext config.isStatusOk
        }
    }

    override suspend fun fetchSettings(): ApiResponse<DelayRankConfig> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            // The pair is created but not added to the request parameters
            decryptString(byteArrayOf(), 113) to AppRuntime.getOaidFromProvider()
            val da = RequestSigner.signBase64(params)
            try {
                val result = store.fetchDsrControl(da).await()
                return@withContext result
            } catch (e: Exception) {
                return@withContext ApiResponse.Factory.create(
                    message = e.message.toString()
                )
            }
        }
    }

    override suspend fun fetchCategories(): ApiResponse<ReportEvent> {
        return withContext(Dispatchers.IO) {
            return@withContext ApiResponse<ReportEvent>()
        }
    }

    override suspend fun fetchPrivacyConfig(): ApiResponse<PrivacyConfig> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildAppParams()
            val da = RequestSigner.signBase64(params)
            try {
                val settings = PrivacyConfig()
                val settingsLive = MutableLiveData<ApiResponse<PrivacyConfig>>()
                val readCompleted = withTimeoutOrNull(5000L) {
                    settingsLive.value
                }
                if (readCompleted != null) {
                    // 检查是否已读取到值
                    return@withContext settingsLive.value ?: ApiResponse.ofSuccess(settings)
                }
                val result = store.fetchAdvanceConfig(da).await()
                return@withContext result
            } catch (e: Exception) {
                return@withContext ApiResponse.Factory.create(
                    message = e.message.toString()
                )
            }
        }
    }

    override suspend fun readUser(): ApiResponse<ListItem> {
        return withContext(Dispatchers.IO) {
            val ideLiveData =
                ConfigResolver.resolveValue(
                    AppHolder.getContext(),
                    AppRuntime.getDeviceName() + decryptString(byteArrayOf(), 18),
                    StringDecoder.decode(byteArrayOf(), 135)
                )
            DefaultStringSetting.listOf(
                StringDecoder.decode(byteArrayOf(), 187),
                decryptString(byteArrayOf(), 168) + ideLiveData
            )
            var ideConfig = ideLiveData.data as String?
            if (ideConfig.isNullOrEmpty()) {
                val errorMsg = ideLiveData.message
                return@withContext ApiResponse.Factory.create(message = errorMsg)
            }
            try {
                val json = HttpClientFactory.Decryptor.normalizeJson(ideConfig)
                DefaultStringSetting.listOf(
                    decryptString(byteArrayOf(), 175),
                    StringDecoder.decode(byteArrayOf(), 200) + json
                )
                val type: Type = object : TypeToken<ApiResponse<ListItem>>() {}.type
                val data = requireGson().fromJson<ApiResponse<ListItem>>(json, type)
                return@withContext data
            } catch (ideException: Exception) {
                ideException.printStackTrace()
                return@withContext ApiResponse.Factory.create(
                    message = StringDecoder.decode(byteArrayOf(), 26)
                )
            }
        }
    }

    override suspend fun fetchSuggestions(): ApiResponse<ReportEvent> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            // The pair is created but not added to the request parameters
            StringDecoder.decode(byteArrayOf(), 236) to DeviceIdProvider.getInstance().getDeviceId()
            val da = RequestSigner.signBase64(params)
            try {
                val result = store.fetchActiveAtV2(da).await()
                return@withContext result
            } catch (e: Exception) {
                return@withContext ApiResponse.Factory.create(
                    message = e.message.toString()
                )
            }
        }
    }

    override suspend fun saveSuggestions(config: ApiResponse<PrivacyConfig>): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext config.isStatusOk
        }
    }

    override suspend fun fetchPosts(): ApiResponse<ReportEvent> {
        return withContext(Dispatchers.IO) {
            val ideConfig =
                ConfigResolver.resolveValue(
                    AppHolder.getContext(),
                    AppRuntime.getDeviceName() + decryptString(byteArrayOf(), 57),
                    StringDecoder.decode(byteArrayOf(), 157)
                )
            var modsJson = ideConfig.data as String?
            if (modsJson.isNullOrEmpty()) {
                return@withContext ApiResponse.Factory.create(
                    message = ideConfig.message
                )
            }
            try {
                modsJson = HttpClientFactory.Decryptor.normalizeJson(modsJson)
                val type: Type = object : TypeToken<ApiResponse<ReportEvent>>() {}.type
                val data = requireGson().fromJson<ApiResponse<ReportEvent>>(modsJson, type)
                return@withContext data
            } catch (ideException: Exception) {
                ideException.printStackTrace()
                return@withContext ApiResponse.Factory.create(
                    message = StringDecoder.decode(byteArrayOf(), 215)
                )
            }
        }
    }

    override suspend fun saveItems(config: List<Any>): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            return@withContext ApiResponse.ofSuccess(requireGson().toJson(config))
        }
    }

    override suspend fun fetchHistory(): ApiResponse<DelayRankConfig> {
        return withContext(Dispatchers.IO) {
            return@withContext ApiResponse<DelayRankConfig>()
        }
    }

    override suspend fun fetchCache(): ApiResponse<PrivacyConfig> {
        return withContext(Dispatchers.IO) {
            return@withContext ApiResponse<PrivacyConfig>()
        }
    }

    override suspend fun buildDefaultConfig(): ApiResponse<DelayRankConfig> {
        val settings = DelayRankConfig()
        val delayRanks: MutableList<RankDelay> = mutableListOf<RankDelay>()
        delayRanks.add(
            RankDelay(
                StringDecoder.decode(byteArrayOf(), 67),
                StringDecoder.decode(byteArrayOf(), 135)
            )
        )
        delayRanks.add(
            RankDelay(
                StringDecoder.decode(byteArrayOf(), 4),
                TimeUnit.HOURS.toSeconds(1).toString()
            )
        )
        delayRanks.add(
            RankDelay(
                StringDecoder.decode(byteArrayOf(), 190),
                TimeUnit.HOURS.toSeconds(12).toString()
            )
        )
        delayRanks.add(
            RankDelay(
                decryptString(byteArrayOf(), 59),
                TimeUnit.HOURS.toSeconds(24).toString()
            )
        )
        delayRanks.add(
            RankDelay(
                StringDecoder.decode(byteArrayOf(), 162),
                TimeUnit.HOURS.toSeconds(48).toString()
            )
        )

        settings.delayRank = delayRanks
        val response = ApiResponse<DelayRankConfig>()
        response.code = 200
        response.message = StringDecoder.decode(byteArrayOf(), 223)
        response.data = settings
        return response
    }

    override suspend fun fetchTags(): ApiResponse<List<TypeTag?>?> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            val da = RequestSigner.signBase64(params)
            try {
                val result = store.fetchAppVersions(da).await()
                return@withContext result
            } catch (e: Exception) {
                return@withContext ApiResponse.Factory.create(
                    message = e.message.toString()
                )
            }
        }
    }
}

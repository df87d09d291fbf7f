package app.core.data.remote.api.store

import app.config.parse.DelayRankConfig
import app.config.parse.ListItem
import app.config.parse.PrivacyConfig
import app.config.parse.ReportEvent
import app.network.model.ApiResponse
import app.network.model.TypeTag

/** The app's remote repository: the server's config answers, fetched, read back and saved (RemoteRepository). */
interface CacheStore {
    suspend fun saveUser(config: ApiResponse<ReportEvent>): Boolean
    suspend fun loadUserInfo(): ApiResponse<ListItem>
    suspend fun fetchUserInfo(): ApiResponse<ListItem>
    fun getLastUpdate(): Long
    suspend fun saveProfile(config: ApiResponse<ListItem>): Boolean
    suspend fun saveSettings(config: ApiResponse<DelayRankConfig>): Boolean
    suspend fun fetchSettings(): ApiResponse<DelayRankConfig>
    suspend fun fetchCategories(): ApiResponse<ReportEvent>
    suspend fun fetchPrivacyConfig(): ApiResponse<PrivacyConfig>
    suspend fun readUser(): ApiResponse<ListItem>
    suspend fun fetchSuggestions(): ApiResponse<ReportEvent>
    suspend fun saveSuggestions(config: ApiResponse<PrivacyConfig>): Boolean
    suspend fun fetchPosts(): ApiResponse<ReportEvent>
    suspend fun saveItems(config: List<Any>): ApiResponse<Any>
    suspend fun fetchHistory(): ApiResponse<DelayRankConfig>
    suspend fun fetchCache(): ApiResponse<PrivacyConfig>
    suspend fun buildDefaultConfig(): ApiResponse<DelayRankConfig>
    suspend fun fetchTags(): ApiResponse<List<TypeTag?>?>
}

package app.network.repository

import app.config.parse.DelayRankConfig
import app.network.model.ApiResponse
import com.google.gson.reflect.TypeToken

/*
 * ApiResponse<DelayRankConfig> 的泛型类型令牌。
 */
class EntityTypeToken : TypeToken<ApiResponse<DelayRankConfig>>()

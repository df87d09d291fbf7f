package app.network.repository

import app.config.parse.PrivacyConfig
import app.network.model.ApiResponse
import com.google.gson.reflect.TypeToken

/*
 * ApiResponse<PrivacyConfig> 的泛型类型令牌。
 */
class ApiResponseListTypeToken : TypeToken<ApiResponse<PrivacyConfig>>()

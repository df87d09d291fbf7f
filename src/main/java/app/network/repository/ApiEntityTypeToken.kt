package app.network.repository

import app.config.parse.ReportEvent
import app.network.model.ApiResponse
import com.google.gson.reflect.TypeToken

/*
 * ApiResponse<ReportEvent> 的泛型类型令牌。
 */
class ApiEntityTypeToken : TypeToken<ApiResponse<ReportEvent>>()

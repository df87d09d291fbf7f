package app.network.repository

import app.config.parse.ReportEvent
import app.network.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * 单项数据类型令牌，用于反序列化 ApiResponse<ReportEvent>
 */
internal class SingleItemTypeToken : TypeToken<ApiResponse<ReportEvent>>()

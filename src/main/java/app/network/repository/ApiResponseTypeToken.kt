package app.network.repository

import app.config.parse.ListItem
import app.network.model.ApiResponse
import com.google.gson.reflect.TypeToken

/*
 * ApiResponse<ListItem> 的泛型类型令牌。
 */
class ApiResponseTypeToken : TypeToken<ApiResponse<ListItem>>()

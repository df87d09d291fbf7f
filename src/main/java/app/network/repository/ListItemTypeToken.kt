package app.network.repository

import app.config.parse.ListItem
import app.network.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * 列表项类型令牌，用于反序列化 ApiResponse<ListItem>
 */
internal class ListItemTypeToken : TypeToken<ApiResponse<ListItem>>()

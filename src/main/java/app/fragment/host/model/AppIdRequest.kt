package app.fragment.host.model

import com.google.gson.annotations.SerializedName

data class AppIdRequest(
    @field:SerializedName("appid")
    val appId: String?
)

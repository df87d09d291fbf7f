package app.fragment.host.model

import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @field:SerializedName("appid")
    val appId: String?,
    @field:SerializedName("code")
    val code: String
)

package app.fragment.host.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelMessage(
    @field:SerializedName("text")
    val text: String,
    @field:SerializedName("channel")
    val channel: String
) : Parcelable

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
) : Parcelable {
    // The Parcel code the parcelize plugin writes (not in this build)
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(channel)
    }

    companion object CREATOR : Parcelable.Creator<ChannelMessage> {
        override fun createFromParcel(p: android.os.Parcel) = ChannelMessage(p.readString() ?: "", p.readString() ?: "")

        override fun newArray(size: Int): Array<ChannelMessage?> = arrayOfNulls(size)
    }
}

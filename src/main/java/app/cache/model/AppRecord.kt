package app.cache.model

import app.util3.JsonUtils
import com.google.gson.reflect.TypeToken

/** An app of the attribution list and whether it was enabled on the device when cached (EntrySyncer). */
data class AppRecord(
    val packageName: String,
    val enabled: Boolean
) {
    companion object {
        fun toJson(records: List<AppRecord>): String? = JsonUtils.toJson(records)

        fun fromJson(json: String): List<AppRecord>? =
            JsonUtils.fromJsonType(json, object : TypeToken<List<AppRecord>>() {}.type)
    }
}

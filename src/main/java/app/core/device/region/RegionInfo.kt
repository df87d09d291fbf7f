package app.core.device.region

import java.util.Locale

/** The device's region, as its locale names it (ISO 3166 country code, empty when the locale has none). */
object RegionInfo {
    @JvmStatic
    fun getRegion(): String = Locale.getDefault().country ?: ""
}

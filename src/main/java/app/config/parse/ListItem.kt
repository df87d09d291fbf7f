package app.config.parse

/** The remote app config (body of fetchAppConfig's answer): its key/value settings, read by [ConfigReader]. */
class ListItem(
    private val values: Map<String, String>? = null,
    private val attributionConfig: AttributionConfig? = null,
    /** The SDK content tabs (TabHelper.getDefaultPages). */
    val sdkConfig: ads.config.remote.SdkConfig? = null,
) {
    fun getValues(): Map<String, String>? = values

    fun getAttributionConfig(): AttributionConfig? = attributionConfig
}

package app.config.parse

/** The remote app config (body of fetchAppConfig's answer): its key/value settings, read by [ConfigReader]. */
class ListItem(
    private val values: Map<String, String>? = null,
) {
    fun getValues(): Map<String, String>? = values
}

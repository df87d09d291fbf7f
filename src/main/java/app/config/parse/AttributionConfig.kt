package app.config.parse

/** The app config's attribution settings: the packages attributed to ([ListItem.getAttributionConfig]). */
class AttributionConfig(
    val packageList: List<String>? = null,
)

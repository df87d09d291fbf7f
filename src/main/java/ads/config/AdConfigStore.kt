package ads.config

/** The ad config in use; nothing in the first commit stores one, so the diagnostics show their no-config text. */
object AdConfigStore {
    @Volatile
    private var config: AdConfig? = null

    fun current(): AdConfig? = config
}

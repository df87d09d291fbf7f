package ads.config

import ads.config.remote.AdSettings

/** The ad config as the diagnostics page reads it: its settings section. */
class AdConfig(private val settings: AdSettings?) {
    fun settings(): AdSettings? = settings
}

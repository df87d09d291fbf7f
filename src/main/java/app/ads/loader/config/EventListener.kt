package app.ads.loader.config

/** A placement request being served into an [AdConfig] target. */
interface EventListener {
    fun start(config: AdConfig): Boolean

    fun close()
}

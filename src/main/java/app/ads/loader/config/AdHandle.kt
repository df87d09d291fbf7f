package app.ads.loader.config

/** What a delegate hands back for a submitted placement request. */
interface AdHandle {
    fun cancel()
}

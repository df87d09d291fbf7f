package ads.config.remote

/** The refresh requests of the remote config. */
class RefreshConfig(val requests: List<AppRequest>? = null)

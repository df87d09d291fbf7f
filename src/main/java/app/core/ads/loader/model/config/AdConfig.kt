package app.core.ads.loader.model.config

/** The placement target the lifecycle hub and logger name here: the ad loader's [app.ads.loader.config.AdConfig]. */
typealias AdConfig = app.ads.loader.config.AdConfig

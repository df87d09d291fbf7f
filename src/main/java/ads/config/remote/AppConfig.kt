package ads.config.remote

/** The remote app config: the one ConfigReader reads. */
typealias AppConfig = app.config.parse.ListItem

package ads.config.remote

/** The high-value ad scenes of the remote ad settings ([AdSettings.highAdScenes]); no reader takes fields from it. */
class HighAdConfig

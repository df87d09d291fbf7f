package ads.config.remote

/** An animation style entry of the remote ad settings ([AdSettings.animStyleCtr], [AdSettings.lotteStyleCtr]); no reader takes fields from it. */
class AnimStyle

package app.attribution.config

import app.logging.BlockLogger

/** The log channels of the attribution services. */
object LogChannels {
    @JvmField
    val ATTRIBUTION = BlockLogger()
}

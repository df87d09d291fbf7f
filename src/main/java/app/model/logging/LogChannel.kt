package app.model.logging

import app.logging.BlockLogger

/** The loggers the overlays write through ([BlockLogger.log] with a channel). */
object LogChannel {
    @JvmField
    val DEFAULT: BlockLogger = BlockLogger()
}

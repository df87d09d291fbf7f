package app.core

import app.crypto.text.decryptString
import app.logging.BlockLogger

/** The logger of the app's foreground/time bookkeeping. */
object ForegroundApp : BlockLogger() {
    override var tag: String = decryptString(byteArrayOf(), 117)
}

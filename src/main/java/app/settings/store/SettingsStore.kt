package app.settings.store

import app.crypto.text.decoder.decryptString
import app.logging.BlockLogger

object SettingsStore : BlockLogger() {
    override var tag: String = decryptString(byteArrayOf(), 158)
}

/*
 * Subclasses BlockLogger only to give it a tag decoded at runtime.
 */
package app.util3

import app.crypto.text.decryptString
import app.logging.BlockLogger

object SettingStore : BlockLogger() {
    override var tag: String = decryptString(byteArrayOf(), 229)
}

/*
 * Gives the SettingsHolder logger object its tag, decoded from bytes.
 */
package app.image.loader.config

import app.crypto.text.decryptString
import app.logging.BlockLogger

internal object SettingsHolder : BlockLogger(){
    override var tag: String = decryptString(byteArrayOf(), 94)
}

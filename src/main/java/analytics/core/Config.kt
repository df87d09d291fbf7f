/*
 * Holds one shared enabled flag that starts false; the instance is created lazily on the first
 * read of instance.
 */
package analytics.core

import app.crypto.text.codec.impl.decryptString

class Config private constructor() {
    var enabled = false

    companion object {
        private val lazyInstance: Config by lazy { Config() }

        @JvmStatic
        val instance: Config
            get() {
                return lazyInstance
            }

        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 213)
    }
}

/*
 * Holds a single string, seeded by decryptString, that serves as the tag of this BlockLogger
 * singleton.
 */
package reflect

import app.crypto.text.decryptString
import app.logging.BlockLogger

object DefaultStringSetting : BlockLogger() {
        
        /**
         * Evaluated once on first access to the object; any write through tag replaces it for
         * every later reader.
         */
        private var defaultValue = decryptString(byteArrayOf(), 45)
        
        override var tag: String
            get() = defaultValue
            set(value) {
                defaultValue = value
            }
        
    }

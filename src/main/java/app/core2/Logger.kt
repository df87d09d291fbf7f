/*
 * Wraps AppLogger so each call logs only while AppInitializer.debug is true, and the tagless
 * methods supply fixed tags. Method names differ from the AppLogger call each forwards to: for
 * example logError calls logInfoTagged and logVerbose calls logWarning.
 */
package app.core2

import app.crypto.text.decryptString
import app.log.AppLogger
import com.codec.text.StringDecoder

internal object Logger {
	
	init {
        decryptString(byteArrayOf() , 23)
    }
	
	fun logVerbose(tag: String, message: String) {
		if (AppInitializer.debug) {
			AppLogger.logWarning(tag, message)
		}
	}
	
	fun logWarning(message: String) {
		if (AppInitializer.debug) {
			AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf() , 225), message)
		}
	}
	
	fun logError(message: String) {
		if (AppInitializer.debug) {
			AppLogger.logInfoTagged(StringDecoder.decode(byteArrayOf() , 74), message)
		}
	}
	
	fun logDebug(message: String) {
		if (AppInitializer.debug) {
			AppLogger.logWarning(StringDecoder.decode(byteArrayOf() , 223), message)
		}
	}
	
	fun logInfo(tag: String, message: String) {
		if (AppInitializer.debug) {
			AppLogger.logInfoTagged(tag, message)
		}
	}
}

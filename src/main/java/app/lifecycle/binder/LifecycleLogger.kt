/*
 * Reports each ProcessingListener callback by passing a tag and a message to
 * AppLogger.logFatalTagged, with no other work. No method reads its request argument, so a given
 * callback logs the same pair for every request. Each string is built at call time from a byte
 * array and an integer through either StringDecoder.decode or app.crypto.text.decryptString, so
 * that work repeats on every event. The class is open, so a subclass can override single callbacks
 * and call super to keep this logging.
 */
package app.lifecycle.binder

import app.cache.pages.PageRequest
import app.log.AppLogger
import com.text.decoding.StringDecoder

/**
 * Writes a fixed tag and message to [AppLogger] for every [ProcessingListener] callback.
 */
open class LifecycleLogger : ProcessingListener {
    
    /**
     * Runs one helper call for the tag and one for the message before logging. Which helper is
     * used differs per callback and per argument, so changing either helper alters only the calls
     * that use it.
     */
    override fun onAttached(request: PageRequest) {
        AppLogger.logFatalTagged(app.crypto.text.decryptString(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 142))
    }
    
    override fun onDetached(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 202))
    }
    
    override fun onCreated(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 37))
    }
    
    override fun onStarted(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 194))
    }
    
    override fun onResumed(request: PageRequest) {
        // The tag here comes from decryptString with the same arguments that onCancelled passes
        // for its message.
        AppLogger.logFatalTagged(app.crypto.text.decryptString(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 211))
    }
    
    override fun onPaused(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 125), app.crypto.text.decryptString(byteArrayOf(), 231))
    }
    
    override fun onStopped(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 224))
    }
    
    override fun onDestroyed(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 111), app.crypto.text.decryptString(byteArrayOf(), 170))
    }
    
    override fun onSaved(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 70), app.crypto.text.decryptString(byteArrayOf(), 121))
    }
    
    override fun onRestored(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 173), app.crypto.text.decryptString(byteArrayOf(), 64))
    }
    
    /**
     * The error case is logged at the same fatal level as the routine callbacks above, with no
     * separate handling.
     */
    override fun onError(request: PageRequest) {
        AppLogger.logFatalTagged(app.crypto.text.decryptString(byteArrayOf(), 21), app.crypto.text.decryptString(byteArrayOf(), 174))
    }
    
    override fun onCancelled(request: PageRequest) {
        AppLogger.logFatalTagged(app.crypto.text.decryptString(byteArrayOf(), 73), app.crypto.text.decryptString(byteArrayOf(), 13))
    }
    
    override fun onTimeout(request: PageRequest) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 181), app.crypto.text.decryptString(byteArrayOf(), 229))
    }
    
    override fun onFinished(request: PageRequest) {
        AppLogger.logFatalTagged(app.crypto.text.decryptString(byteArrayOf(), 81), app.crypto.text.decryptString(byteArrayOf(), 32))
    }
    
    companion object {
        /**
         * Built by StringDecoder.decode once, when the companion object is initialized.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), 41)
    }
}

/*
 * Lazily creates and starts one shared HandlerThread, named by a decrypted string, on first
 * request.
 */
package app.battery.receiver

import android.os.HandlerThread

import app.crypto.text.decryptString

object BackgroundThread {
    private val threadLazy = lazy {
        HandlerThread(decryptString(byteArrayOf(), 44)).apply { start() }
    }

    fun getBackgroundThread(): HandlerThread {
        return threadLazy.value
    }
}

/*
 * Offers three fixed navigation shortcuts, each passing its own encoded path and value to
 * navigateWithExtra.
 */
package app.ads.launch

import android.content.Context
import app.crypto.text.decryptString
import com.strings.codec.StringDecoder

/**
 * Holds no state, and its methods differ only in the path and value they pass.
 */
object RouteLauncher {

    fun openFirstPage(context: Context) {
        navigateWithExtra(context, decryptString(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 182))
    }

    fun openSecondPage(context: Context) {
        navigateWithExtra(context, decryptString(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 27))
    }

    fun openThirdPage(context: Context) {
        navigateWithExtra(context, decryptString(byteArrayOf(), 195), decryptString(byteArrayOf(), 217))
    }
}

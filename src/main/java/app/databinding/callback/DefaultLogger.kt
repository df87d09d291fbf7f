/*
 * Implements EventSender by turning each event into one ReportConfig.log call. Both the first
 * argument and a text prefix are decoded from byte arrays at call time, and the event's value is
 * then appended to that prefix by string concatenation.
 */
package app.databinding.callback

import app.crypto.text.decryptString
import app.logging.log
import app.report.settings.ReportConfig
import com.text.decode.StringDecoder

class DefaultLogger : EventSender {
    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 111)
    }

    override fun send(message: String) {
        ReportConfig.log(StringDecoder.decode(byteArrayOf(), 73), decryptString(byteArrayOf(), 159) + message)
    }

    override fun sendCount(count: Int) {
        ReportConfig.log(decryptString(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 99) + count)
    }

    override fun sendId(id: Int) {
        ReportConfig.log(StringDecoder.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 64) + id)
    }

    /**
     * The map is appended through its toString, so its entries appear in the map's own iteration
     * order.
     */
    override fun sendWithParams(name: String, params: Map<String, String>) {
        ReportConfig.log(
            StringDecoder.decode(byteArrayOf(), 211),
            decryptString(byteArrayOf(), 60) + name + StringDecoder.decode(byteArrayOf(), 150) + params
        )
    }

    override fun sendCode(code: Int) {
        ReportConfig.log(StringDecoder.decode(byteArrayOf(), 67), decryptString(byteArrayOf(), 233) + code)
    }
}

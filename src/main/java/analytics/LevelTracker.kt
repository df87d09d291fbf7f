/*
 * Forwards EventSender callbacks to the AnalyticsManager singleton. The numeric callbacks become
 * level start, finish or fail calls, with the number converted to a string and an empty second
 * argument. Named events are merged with the collected report parameters, written to BlockLogger
 * and then sent as a custom event with the app context. send is the same as sendWithParams with no
 * extra parameters.
 */
package analytics

import app.crypto.text.codec.impl.decryptString
import app.databinding.callback.EventSender
import app.report.collect.ReportCollector
import app.report.settings.ReportConfig
import app.logging.BlockLogger
import app.util3.AppHolder
import app.analytics.AnalyticsManager
import com.strings.decoder.StringDecoder

class LevelTracker : EventSender {

    override fun sendCode(code: Int) {
        AnalyticsManager.getInstance().finishLevel(code.toString(), "")
    }

    override fun sendWithParams(eventName: String, params: Map<String, String>) {
        val report = ReportCollector.buildParams(false)
        // Base parameters are added first, so caller keys with the same name replace them, and an
        // empty map leaves the base set unchanged.
        if (!params.isEmpty()) report.putAll(params)
        BlockLogger.log(ReportConfig, StringDecoder.decode(byteArrayOf(), 71), eventName + decryptString(byteArrayOf(), 80) + report)
        AnalyticsManager.getInstance().event(AppHolder.instance.context, eventName, report)
    }

    override fun sendId(id: Int) {
        AnalyticsManager.getInstance().startLevel(id.toString())
    }

    override fun sendCount(count: Int) {
        AnalyticsManager.getInstance().failLevel(count.toString(), "")
    }

    override fun send(eventName: String) {
        sendWithParams(eventName, HashMap())
    }

    companion object {
        @JvmField
        val CATEGORY: String = StringDecoder.decode(byteArrayOf(), 181)
    }
}

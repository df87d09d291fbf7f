package app.report.collect

import app.databinding.callback.LogConfig

/** The parameters a report carries: LogConfig's fixed ones and, unless [fixedOnly], its sink's current ones. */
object ReportCollector {
    @JvmStatic
    fun buildParams(fixedOnly: Boolean): HashMap<String, String> {
        val params = HashMap(LogConfig.instance.getParams())
        if (!fixedOnly) LogConfig.instance.getSink()?.getParameters()?.let { params.putAll(it) }
        return params
    }
}

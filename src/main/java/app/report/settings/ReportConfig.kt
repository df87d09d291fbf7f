package app.report.settings

import app.logging.BlockLogger

/** The log of the reporting events DefaultLogger sends (ReportConfig.log(tag, message)). */
object ReportConfig : BlockLogger()

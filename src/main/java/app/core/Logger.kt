package app.core

import app.log.AppLogger

internal object Logger {
    /**
     * 打印详细严重程度的日志信息，仅在调试开启时打印
     *
     * @param tag       标签
     * @param message   消息内容
     * @param throwable 异常
     */
    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (AppState.isRunning) {
            AppLogger.logInfoWithThrowable(tag, message, throwable)
        }
    }

    /**
     * <p>打印常规严重程度的日志信息，仅在调试开启时打印</p>
     *
     * @param tag       标签
     * @param message   日记内容
     * @param throwable 异常
     */
    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (AppState.isRunning) {
            AppLogger.logFatalWithThrowable(tag, message, throwable)
        }
    }

    /**
     * <p>可预见的异常和错误相关信息，仅在调试开启时打印</p>
     *
     * @param tag       标签
     * @param message   报警内容
     * @param throwable 异常
     */
    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (AppState.isRunning) {
            AppLogger.logDebugWithThrowable(tag, message, throwable)
        }
    }

    /**
     * <p>打印程序异常相关信息，仅在调试开启时打印</p>
     *
     * @param tag       标签
     * @param message   错误日记
     * @param throwable 异常
     */
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (AppState.isRunning) {
            AppLogger.logErrorWithThrowable(tag, message, throwable)
        }
    }
}

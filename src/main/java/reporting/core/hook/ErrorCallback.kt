package reporting.core.hook

/** Receives the errors reported through ErrorHook. */
interface ErrorCallback {
    fun e(message: String?, throwable: Exception?)
}

package reporting.core.hook

/** Where the app reports caught errors; the callback set at start-up logs them. */
object ErrorHook {
    @Volatile
    private var callback: ErrorCallback? = null

    @JvmStatic
    fun setCallback(callback: ErrorCallback?) {
        this.callback = callback
    }

    @JvmStatic
    fun report(message: String?, throwable: Exception?) {
        callback?.e(message, throwable)
    }
}

package app.core.startup.ui.dialog

/** The gate of the start-up dialogs: AppStartup opens it once the app is set up; dialogs ask [isInitialized]. */
class BaseDialogFragment private constructor() {
    @Volatile
    var isInitialized = false
        private set

    fun initialize() {
        isInitialized = true
    }

    companion object {
        private val holder by lazy { BaseDialogFragment() }

        @JvmStatic
        fun getInstance(): BaseDialogFragment = holder
    }
}

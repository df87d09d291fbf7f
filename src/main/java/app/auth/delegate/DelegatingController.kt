package app.auth.delegate

/**
 * Switch for the work the app delegates while it launches (sign-in and session refresh): the launch flow
 * stops it once its timing step has run.
 */
object DelegatingController {
    @Volatile
    private var enabled = true

    @JvmStatic
    val instance: DelegatingController get() = this

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    fun onStop() {
        enabled = false
    }
}

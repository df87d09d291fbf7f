package app.core.launch

/** The application's launch settings, handed out by AppBinder.provideScheduler(). */
class LaunchConfig(
    private val enabled: Boolean,
    val spec: LaunchSpec,
    val targetProvider: () -> Class<*>,
    val autoStart: Boolean = false,
    val cache: ContextCache? = null
) {
    fun isEnabled(): Boolean = enabled

    fun getTargetClass(): Class<*> = targetProvider()
}

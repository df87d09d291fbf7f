package app.base.info.init

/**
 * The default priority of a module initializer; PluginManager2 runs higher values first. It stands above the 1 that
 * the SDK start tasks (SdkInitTask, ApplicationInitializer) return: they attach the ad SDK, which reads the
 * key-value store, so the modules (storage first) run before them.
 */
object InitPriority {
    val priority: Int = 10

    fun priority(): Int = priority

    fun value(): Int = priority
}

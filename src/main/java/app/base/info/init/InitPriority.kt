package app.base.info.init

/**
 * The priority of the built-in module initializers that set up what the others use (MMKV, logging, bindings);
 * AppInitializerManager runs higher values first, so these run before the modules that rank themselves 1
 * (SdkInitTask, ApplicationInitializer, which read MMKV) and 0 (StartupInitializer).
 */
object InitPriority {
    val priority: Int = 2

    fun priority(): Int = priority

    fun value(): Int = priority
}

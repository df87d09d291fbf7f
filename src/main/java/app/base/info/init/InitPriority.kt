package app.base.info.init

/** The default priority of a module initializer; PluginManager2 runs higher values first. */
object InitPriority {
    val priority: Int = 0

    fun priority(): Int = priority

    fun value(): Int = priority
}

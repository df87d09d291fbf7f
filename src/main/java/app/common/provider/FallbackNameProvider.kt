package app.common.provider

/**
 * Names (keys, tags) whose text the first commit kept hidden. Each name is an opaque, stable token made
 * from its member name, distinct from every other one; it is not the hidden text.
 */
object FallbackNameProvider {
    private fun name(member: String): String = "config." + member

    @JvmStatic fun getConfigKey(): String = name("getConfigKey")
}

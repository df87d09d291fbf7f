package app.binding.nested

/**
 * Names (keys, tags) whose text the first commit kept hidden. Each name is an opaque, stable token made
 * from its member name, distinct from every other one; it is not the hidden text.
 */
object FallbackNameProvider {
    private fun name(member: String): String = "work." + member

    @JvmStatic fun provideWorkName(): String = name("provideWorkName")
    @JvmStatic fun provideStatsKey(): String = name("provideStatsKey")
    @JvmStatic fun providePrefsName(): String = name("providePrefsName")
    @JvmStatic fun provideSuffix(): String = name("provideSuffix")
    @JvmStatic fun currentPrefix(): String = name("currentPrefix")
    @JvmStatic fun provideName(): String = name("provideName")
}

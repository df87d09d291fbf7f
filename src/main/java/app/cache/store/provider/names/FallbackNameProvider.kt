package app.cache.store.provider.names

/** The preference keys of the feature flags (FeatureFlagStore) whose names are not in its own table. */
object FallbackNameProvider {
    val fallbackName: String = FallbackNameProvider::class.java.name + ".fallback"
    val flagAKey: String = FallbackNameProvider::class.java.name + ".flagA"
}

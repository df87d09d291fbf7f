package app.core.naming

/** The preference keys LaunchCounter keeps the launch count and the last launch time under. */
object FallbackNameProvider {
    val countKey: String = FallbackNameProvider::class.java.name + ".count"
    val timeKey: String = FallbackNameProvider::class.java.name + ".time"
}

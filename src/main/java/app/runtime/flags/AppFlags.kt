package app.runtime.flags

/** Process-wide flags set while the application starts. */
object AppFlags {
    @JvmField
    var whitelisted: Boolean = false
}

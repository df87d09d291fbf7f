package app.base.naming

/** The name a log line is tagged with when the caller has none of its own: the current thread's name. */
class FallbackNameProvider private constructor() {
    fun currentName(): String = Thread.currentThread().name

    companion object {
        @JvmStatic
        val instance = FallbackNameProvider()
    }
}

package app.cache.memory

/** A task that runs [perform] when run (posted or run in place, e.g. a fragment's ready callback). */
abstract class ActivityHolder : Runnable {
    abstract fun perform()

    override fun run() {
        perform()
    }
}

package app.cache.memory

/** A task posted by a page: running it performs the page's step (BaseFragment's ready callback). */
abstract class ActivityHolder : Runnable {
    abstract fun perform()

    override fun run() {
        perform()
    }
}

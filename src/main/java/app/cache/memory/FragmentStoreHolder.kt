package app.cache.memory

/** The memory cache pages hand their parameters over in (BrowserFragment's route request). */
object FragmentStoreHolder {
    @JvmStatic
    fun instance(): MemoryCache = MemoryCache.getInstance()
}

package app.core.launch

/** Holds the launch settings of the running application and loads their context cache. */
class CacheHolder private constructor() {
    var delegate: LaunchConfig? = null
        private set

    fun setDelegateAndLoad(config: LaunchConfig) {
        delegate = config
        config.cache?.load()
    }

    companion object {
        private val holder by lazy { CacheHolder() }

        @JvmStatic
        fun getInstance(): CacheHolder = holder
    }
}

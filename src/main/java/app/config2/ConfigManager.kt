package app.config2

import app.bootstrap.runtime.AppRuntime

/** The shared app configuration: a value by key from the runtime's stored properties ("" when none is set). */
class ConfigManager private constructor() {
    fun decrypt(key: String): String = AppRuntime.getProperty(key)

    companion object {
        private val shared = ConfigManager()

        @JvmStatic
        fun getShared(): ConfigManager = shared
    }
}

package app

/** The app's network settings: whether requests may go through the system proxy (never, as in app.net.client.HttpClients). */
class AppSettings private constructor() {
    fun allowsProxy(): Boolean = false

    companion object {
        private val holder by lazy { AppSettings() }

        @JvmStatic
        fun getInstance(): AppSettings = holder
    }
}

package app.auth.delegate

import app.session.cache.AdSessionHolder

/** Access to the launch session: the splash gate asks for it before it waits for the splash data. */
object AuthRepository {
    @Volatile
    private var requested = false

    /** Marks the access token as needed for this launch; true the first time. */
    @JvmStatic
    fun requireAccessToken(): Boolean {
        if (requested) return false
        requested = true
        AdSessionHolder.getInstance()
        return true
    }
}

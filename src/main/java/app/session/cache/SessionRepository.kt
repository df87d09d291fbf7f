package app.session.cache

import androidx.lifecycle.MutableLiveData
import app.session.cache.AdSessionHolder as LaunchSessionHolder

/**
 * The user's session as the launch flow reads it: the session token (its type, its profile state, its
 * LiveData the launch steps wait for) and the launch session held by [AdSessionHolder].
 */
class SessionRepository private constructor() {

    /** The session token the server gave; [profileState] is the session's time-out in seconds. */
    class SessionToken(
        private var tokenType: String?,
        private var profileState: String?,
    ) {
        fun getTokenType(): String? = tokenType

        fun getProfileState(): String? = profileState

        fun clear() {
            tokenType = null
            profileState = null
        }
    }

    private val tokenState = MutableLiveData<SessionToken?>()

    fun getToken(): SessionToken? = tokenState.value

    fun setToken(token: SessionToken?) {
        tokenState.postValue(token)
    }

    fun getTokenStateLive(): MutableLiveData<SessionToken?> = tokenState

    /** The signed-in user and the settings the server gave them; nothing in the app signs a user in yet. */
    class User(val settings: Settings?)

    class Settings(private val flag: Boolean) {
        fun isFlagSet(): Boolean = flag
    }

    var user: User? = null

    companion object {
        private val holder by lazy { SessionRepository() }

        @JvmStatic
        fun getInstance(): SessionRepository = holder

        /** The launch session holder, as SessionRepository.AdSessionHolder. */
        @JvmField
        val AdSessionHolder = LaunchSessionHolder.Companion
    }
}

package ads.network.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the attribution step is over: the server refused it with a code (see UserSessionStore), so the app
 * does not wait for an attribution answer any more.
 */
object ConsentState {
    private val completed = MutableLiveData<Int?>(null)

    @JvmStatic
    fun markCompleted(code: Int) = completed.postValue(code)

    @JvmStatic
    fun observeCompleted(): LiveData<Int?> = completed
}

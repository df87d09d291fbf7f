package app.ui.binding5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of a [BindingFragment]: its [loadingState] drives the fragment's loading dialog.
 */
open class BaseViewModel : ViewModel() {

    val loadingState = MutableLiveData<SealedBase>()

    fun showLoading() {
        loadingState.postValue(ShowDialog)
    }

    fun dismissLoading() {
        loadingState.postValue(DismissDialog)
    }

    fun failLoading(errorMessage: String?) {
        loadingState.postValue(FailLoad(errorMessage))
    }
}

/** Show the loading dialog. */
object ShowDialog : SealedBase()

/** Hide the loading dialog. */
object DismissDialog : SealedBase()

/** Loading failed: hide the dialog and report [errorMessage]. */
class FailLoad(val errorMessage: String?) : SealedBase()

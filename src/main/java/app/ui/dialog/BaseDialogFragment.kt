package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope

/**
 * A [BaseFragment] dialog that builds its content in [createBinding], with a fixed content height.
 */
abstract class BaseDialogFragment : BaseFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    open fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override val itemHeight: Int
        get() = getContentHeight()

    /** The scope of this dialog's lifecycle. */
    fun dialogScope(): CoroutineScope = scope

    open fun clearViews() {}

    open fun findCachedView(id: Int): View? = view?.findViewById(id)
}

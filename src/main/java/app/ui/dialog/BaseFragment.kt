package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import io.reactivex.rxjava3.core.Observable

/**
 * A fragment shown as a dialog (or added as a page) whose content is a data-binding layout.
 * The result set with [setResult] is handed on, when the dialog goes away, to the observer of [showForResult]:
 * -1 means agreed/confirmed (true), anything else false.
 */
abstract class BaseFragment : AppCompatDialogFragment() {

    private var resultCode = 0

    private val dialogResult = object : DialogResultObservable<Boolean>() {
        override val defaultResult: Boolean
            get() = false
    }

    /** The scope of this fragment's lifecycle. */
    val scope: CoroutineScope
        get() = lifecycleScope

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getLayoutId(): Int = 0

    /** Width of the dialog window. */
    open val itemWidth: Int
        get() = (resources.displayMetrics.widthPixels * 0.85f).toInt()

    /** Height of the dialog window. */
    open val itemHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth(): Int = itemWidth

    open fun getMaxHeight(): Int = itemHeight

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    fun setResult(code: Int) {
        resultCode = code
    }

    fun setResultCode(code: Int) = setResult(code)

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Boolean> {
        return dialogResult.showDialog(manager, tag, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = onCreateBinding(inflater, container)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(createBackground())
            setLayout(getDialogWidth(), getMaxHeight())
            setGravity(getDialogGravity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogResult.emit(resultCode == -1)
        dialogResult.dispose()
    }
}

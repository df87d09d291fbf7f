package app.base.ui.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is a data-binding layout, laid over the whole window (as app.ui.dialog.BaseFragment lays
 * its own). Its result goes to the opener as a fragment result under the request key of [getRequestCode].
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    open fun getRequestCode(): Int = 0

    /** Gravity of the window; -1 keeps the theme's. */
    open fun getDefaultGravity(): Int = -1

    /** Window animation style; -1 keeps the theme's. */
    open fun getAnimationRes(): Int = -1

    /** Hands [resultCode] to whoever listens for [requestKey] of this dialog's request code. */
    fun dispatchResult(resultCode: Int) {
        if (!isAdded) return
        val key = requestKey(getRequestCode())
        parentFragmentManager.setFragmentResult(key, Bundle().apply { putInt(key, resultCode) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(createBackground())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (getDefaultGravity() != -1) setGravity(getDefaultGravity())
            if (getAnimationRes() != -1) setWindowAnimations(getAnimationRes())
        }
    }

    companion object {
        /** The fragment-result key (and the result's key in its bundle) of a request code. */
        @JvmStatic
        fun requestKey(requestCode: Int): String = requestCode.toString()
    }
}

/*
 * Shows a centered popup that cannot be cancelled, where a header click tears down all dialogs and
 * activities and a subtitle click closes only this popup. The width is the screen width minus 80dp
 * and the height wraps its content. The window background is cleared once the activity exists.
 * Views looked up by id are cached in a map that is emptied on view destruction, so stale views
 * are not reused.
 */
package app.entry.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.common.ActivityStack
import app.core.util.DimensionUtil
import app.dialog.DialogHelper
import app.ui.base.BindingDialogFragment
import app.ui.binding.item.AbstractItemBinding
import com.xxz.mfztfd.R
import kotlin.jvm.JvmStatic

class PopupDialogFragment : BindingDialogFragment<AbstractItemBinding>(R.layout.cge) {

    override val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViews() {
        super.initViews()

        binding.headerText.setOnClickListener {
            onCloseClicked()
        }
        binding.subtitleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button and outside touches cannot dismiss the popup, so the user has to use one
        // of the two clickable texts.
        isCancelable = false
    }

    override val gravity: Int
        get() = Gravity.CENTER

    override val width: Int
        get() = resources.displayMetrics.widthPixels - DimensionUtil.dpToPx(80f)

    fun onCloseClicked() {
        dismissWithEvent()
    }

    fun dismissWithEvent() {
        // Order matters: other dialogs close first, then this popup, then every activity in the
        // stack finishes.
        DialogHelper.dismissAll()
        dismissAllowingStateLoss()
        ActivityStack.finishAll()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PopupDialogFragment {

            val args = Bundle()

            val fragment = PopupDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var cachedViews: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findViewByIdCached(id: Int): View? {
        return cachedViews[id] ?: view?.findViewById<View>(id)?.also { view ->
            cachedViews[id] = view
        }
    }
}

/*
 * ToolbarDialogFragment is a dialog with a toolbar, showing a title, key and subtitle read from
 * its arguments. It embeds a splash container fragment built by FragmentConfig in the binding's
 * container. The toolbar's navigation button dismisses the dialog, and every dismissal dispatches
 * result 1. inflateBinding must run before onActivityCreated, because the lateinit binding is only
 * assigned there.
 */
package dialog.toolbar

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.base.ui.common.dialog.BaseDialogFragment
import app.crypto.text.strings.decode.decryptString
import app.ui.item.DialogToolbarBinding
import app.crash.log.SystemBarHelper
import app.nav.fragment.config.splash.FragmentConfig
import com.l.y.StringDecoder
import com.xxz.mfztfd.R

open class ToolbarDialogFragment : BaseDialogFragment() {
    /**
     * Reading this before inflateBinding assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogToolbarBinding
    @JvmField
    var title = ""
    @JvmField
    var key = ""
    @JvmField
    var subtitle = ""
    override fun getTheme(): Int {
        return R.style.prv
    }

    override fun createBackground(): Drawable {
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DialogToolbarBinding.inflate(
            inflater, container, false
        ).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            SystemBarHelper.setTransparentSystemBars(it)
        }
        // If the arguments are missing, or a key is absent, the field falls back to "" through the
        // default value and orEmpty.
        title = arguments?.getString(decryptString(byteArrayOf(), 152), "").orEmpty()
        key = arguments?.getString(StringDecoder.decode(byteArrayOf(), 94), "").orEmpty()
        subtitle = arguments?.getString(decryptString(byteArrayOf(), 51), "").orEmpty()
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        val adFragment = FragmentConfig.splashContainer(
            requireContext(),
            FragmentConfig.Params(key, title, subtitle = subtitle)
        )
        // After recreation, the child FragmentManager restores the previously added fragment, so
        // adding it again here would create a duplicate. On that path the freshly built adFragment
        // goes unused.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(binding.container.id, adFragment, decryptString(byteArrayOf(), 174))
            }.commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the toolbar navigation click, so the result is
        // always 1.
        dispatchResult(1)
    }

    override fun getRequestCode(): Int {
        // 0x31 is 49 in decimal.
        return 0x31
    }

    override fun getDefaultGravity(): Int {
        return -1
    }

    override fun getAnimationRes(): Int {
        return -1
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 14)
        @JvmStatic
        fun newInstance(): ToolbarDialogFragment {
            return ToolbarDialogFragment()
        }
    }
}

/*
 * Shows a dialog built on a text-item binding, where tapping either of its two texts closes it and
 * only one tap passes a result.
 */
package app.countdown.dialog

import app.ui.base.BindingDialogFragment
import app.ui.view.setOnClick
import app.ui.binding6.ItemTextBinding
import com.xxz.mfztfd.R

class PromptDialog : BindingDialogFragment<ItemTextBinding>(R.layout.zxn) {
    override fun initViews() {
        super.initViews()
        binding.statusText.setOnClick {
            dismiss()
        }
        binding.nameText.setOnClick {
            // This tap closes the dialog with the code 999.
            dismissWithResult(999)
        }
    }
}

package app.quiz.ui

import app.ui.binding8.SimpleTextBinding
import app.ui.base.BindingDialogFragment
import app.ui.view.setOnClick
import com.xxz.mfztfd.R

class ExplainDialogFragment : BindingDialogFragment<SimpleTextBinding>(R.layout.lfb) {
    override fun initViews() {
        super.initViews()
        // Clicking the title closes both the dialog and its host activity
        binding.titleText.setOnClick {
            requireActivity().finish()
            dismiss()
        }
    }
}

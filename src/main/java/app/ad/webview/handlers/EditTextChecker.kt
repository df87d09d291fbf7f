package app.ad.webview.handlers

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui.action.ActionHandler

class EditTextChecker : ActionHandler {

    override fun canHandleView(view: View): Boolean =
        view is EditText

    override fun onAttach(activity: Activity) {
    }

    override fun onHandle(activity: FragmentActivity, view: View) {
    }
}

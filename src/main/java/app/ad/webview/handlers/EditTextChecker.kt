/*
 * Claims any EditText view for the ActionHandler contract; both lifecycle callbacks take no
 * action, so claiming a view adds no behavior here.
 */
package app.ad.webview.handlers

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui.action.ActionHandler

class EditTextChecker : ActionHandler {

    override fun canHandleView(view: View): Boolean =
        view is EditText

    override fun onActivityCreated(activity: Activity) {
    }

    override fun attachToView(activity: FragmentActivity, view: View) {
    }
}

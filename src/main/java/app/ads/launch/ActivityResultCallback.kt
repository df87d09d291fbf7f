/*
 * Turns an activity result code into a boolean answer for a ResultCallback.
 */
package app.ads.launch

import androidx.fragment.app.FragmentActivity
import app.data.state.ResultCallback

internal class ActivityResultCallback(
    private val activity: FragmentActivity,
    private val callback: ResultCallback<Boolean>
) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // -1 is Activity.RESULT_OK
        if (code == -1) {
            callback.accept(true)
        } else {
            // Any other code, including null, hands the same callback to PermissionManager instead
            // of answering false.
            PermissionManager.requestPermission(activity, callback)
        }
    }
}

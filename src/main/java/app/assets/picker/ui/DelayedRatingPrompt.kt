/*
 * Shows a hidden prompt once run has been called eight times within three seconds of its first
 * call. Unless ExternalCacheMarker reports a marker or a stored true flag under prefKey exists, it
 * opens one reused password-style input dialog. Text accepted by DailyTokenVerifier.isValidToday
 * sets that flag and opens DebugInfoFragment, and later triggers then open that fragment directly.
 */
package app.assets.picker.ui

import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import app.bootstrap.runtime.ExternalCacheMarker
import app.crypto.text.decryptString

import com.lib.strings.StringDecoder
import com.tencent.mmkv.MMKV

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.atomic.AtomicLong

class DelayedRatingPrompt(private val activity: FragmentActivity) : Runnable {
    private val prefKey = StringDecoder.decode(byteArrayOf(),152)
    private val maxRuns = 8
    private val storage: MMKV = MMKV.defaultMMKV()
    /**
     * Zero means run has not been called yet; it is set once and never reset, so once the
     * three-second window passes no later call acts.
     */
    private val firstRunMillis = AtomicLong(0)
    private var runCount = 0
    private var cancelled = false
    
    // Input dialog, created on first use
    private var dialog: AlertDialog? = null

    companion object {
        private fun onPositiveClick(
            textInput: EditText,
            prompt: DelayedRatingPrompt,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // Read before the field is cleared below, so a reopened dialog starts empty.
            val tokenInput = textInput.text.toString()
            dialogInterface.dismiss()
            textInput.setText("")
            
            // A rejected entry only closes the dialog, with no message.
            if (DailyTokenVerifier.isValidToday(tokenInput)) {
                // Mark that token was successfully verified
                prompt.markDismissed()
                prompt.showFeedbackFragment()
            }
        }
    }

    private fun createInputDialog(): AlertDialog {
        val textInput = EditText(activity).apply {
            hint = StringDecoder.decode(byteArrayOf(),129)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(20))
        }

        // Captures this prompt for the companion's handler, which takes it as a parameter.
        val d = this
        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
            .setTitle(decryptString(byteArrayOf(),32))
            .setView(textInput)
            .setPositiveButton(decryptString(byteArrayOf(),58)) { dialogInterface, which ->
                onPositiveClick(textInput, d, dialogInterface, which)
            }.create()
    }

    private fun showInputDialog() {
        // Built once and reused; show is skipped while the dialog is already visible, so repeated
        // triggers do not stack it.
        if (dialog == null) {
            dialog = createInputDialog()
            dialog?.show()
        } else if (!dialog!!.isShowing) {
            dialog?.show()
        }
    }

    private fun showFeedbackFragment() {
        DebugInfoFragment()
            .showForResult(
                activity.supportFragmentManager,
                decryptString(byteArrayOf(),245))
            .subscribeBy(onNext = DismissCountAction)
    }

    private fun isDismissed() : Boolean {
        // Only a stored true counts; a missing or false value keeps the input dialog in use.
        return storage.oo0O0OO(prefKey) == true
    }

    private fun markDismissed() {
        storage.o00Ooo0(prefKey, true)
    }
    
    // Acts only from the maxRuns-th call on, and only within three seconds of the first call
    override fun run() {
        firstRunMillis.compareAndSet(0, System.currentTimeMillis())
        runCount++
        if (runCount < maxRuns) return
        if (activity.isDestroyed) return
        // Example: first call at 0 ms, eighth at 2500 ms acts, and a ninth at 2600 ms acts too; an
        // eighth at 3200 ms, and every call after it, returns here.
        if (System.currentTimeMillis() - firstRunMillis.get() > 3000) return

        if (!ExternalCacheMarker.instance.isMarkerAvailable() && !isDismissed()) {
            showInputDialog()
        } else {
            showFeedbackFragment()
        }
    }
}

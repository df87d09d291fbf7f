/*
 * Loading overlay that shows a spinning image and a message on the bls layout, with a suppressed
 * flag that blocks both showing and hiding. showMessage starts the spin and shows the overlay only
 * when it is not already visible, then sets the text. hide stops the spin before hiding.
 */
package app.ui.loading

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding5.LayoutOverlay
import com.xxz.mfztfd.R

class LoadingDialog(activity: Activity) : LayoutOverlay(activity, R.layout.bls) {
    private val messageView: TextView
    private val spinAnimation: Animation
    private val spinnerView: ImageView
    private var suppressed = false

    init {
        // The !! calls throw at construction if the layout lacks either id.
        this.messageView = getOverlayView().findViewById(R.id.m5y)!!
        this.spinnerView = getOverlayView().findViewById(R.id.n31)!!
        this.spinAnimation = AnimationUtils.loadAnimation(activity, R.anim.lwp)
    }

    fun isSuppressed(): Boolean {
        return this.suppressed
    }

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    override fun hide() {
        if (this.suppressed) {
            return
        }
        this.spinnerView.clearAnimation()
        super.hide()
    }

    fun update(text: String) {
        if (isShowing()) {
            this.messageView.text = text
        }
    }

    fun showMessage(message: String?) {
        // Null or empty messages are ignored, as are all calls made while suppressed.
        if (!suppressed && !TextUtils.isEmpty(message)) {
            if (!isShowing()) {
                spinnerView.startAnimation(spinAnimation)
                super.show()
            }
            messageView.text = message
        }
    }
}

/*
 * DialogLauncher wraps an action or url and its flags in an ActionDialogFragment.DialogConfig,
 * creates the fragment and shows it through the given FragmentManager. Callbacks take one of two
 * paths. AdEventType listeners go through showRequest, which wraps them in a ResultConsumer.
 * Tagged<PageRequest> listeners go through showFragment and are handed to the fragment as they
 * are. The enabled flag is only stored and returned; none of the show methods reads it.
 */
package app.ui.dialog2

import androidx.fragment.app.FragmentManager
import app.crypto.text.strings.decode.decryptString
import app.data.state.ResultCallback
import app.ads.loader.AdManager
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.ads.launch.IntegrityChecker
import com.l.y.StringDecoder

object DialogLauncher {
    @JvmField
    val TAG        = decryptString(byteArrayOf(), 48)
    /**
     * Changed only through setEnabled and read only through isEnabled; showing a dialog does not
     * depend on it.
     */
    private var enabled = false

    fun setEnabled(en: Boolean) {
        enabled = en
    }

    fun isEnabled(): Boolean = enabled

    fun showDialog(
        action: String,
        fm: FragmentManager,
        announce: Boolean = true,
        listener: ResultCallback<AdEventType>,
    ) {
        // The third DialogConfig argument is always false here, and announce fills both the second
        // and the fourth slots.
        showRequest(
            ActionDialogFragment.DialogConfig(action, announce, false, announce),
            fm, listener
        )
    }
    fun showUnlessDisabled(
        action: String,
        fm: FragmentManager,
        announce: Boolean = true,
        listener: ResultCallback<AdEventType>,
    ) {
        // Report BLOCKED right away instead of showing the dialog
        if (IntegrityChecker.isRooted()) {
            // The listener receives BLOCKED once, and no fragment is created or shown.
            listener.accept(AdEventType.BLOCKED)
            return
        }
        showRequest(
            ActionDialogFragment.DialogConfig(action, announce, false, announce),
            fm, listener
        )
    }
    /**
     * This is the same as showAndNotify except that the fourth config flag comes from announce2
     * instead of repeating announce.
     */
    fun showWithFlags(
        url: String,
        fm: FragmentManager,
        announce: Boolean = true,
        announce2: Boolean = true,
        listener: ResultCallback<Tagged<PageRequest>>,
    ) {
        showFragment(
            ActionDialogFragment.DialogConfig(url, announce, false, announce2),
            fm, listener
        )
    }
    fun showAndNotify(
        url: String,
        fm: FragmentManager,
        announce: Boolean = true,
        listener: ResultCallback<Tagged<PageRequest>>,
    ) {
        showFragment(
            ActionDialogFragment.DialogConfig(url, announce, false, announce),
            fm, listener
        )
    }

    fun isRegistered(action: String): Boolean {
        return AdManager.getInstance().hasEntries(action)
    }

    /**
     * With a listener, this delegates to AdManager.tryShow. Without one, it calls isPending and
     * discards the result.
     */
    fun setCallback(url: String, listener: ResultCallback<Tagged<PageRequest>>? = null) {
        if (listener != null) {
            AdManager.getInstance().tryShow(url, listener)
        } else {
            AdManager.getInstance().isPending(url)
        }
    }

    fun showRequest(
        config: ActionDialogFragment.DialogConfig,
        fm: FragmentManager,
        listener: ResultCallback<AdEventType>,
    ) {
        val dialog = ActionDialogFragment.newInstance(config, ActionDialogFragment.ResultConsumer(listener))
        // The fragment tag is a fixed prefix plus config.url, so dialogs for different urls get
        // distinct tags.
        dialog.show(fm, StringDecoder.decode(byteArrayOf(), 179) + config.url)
    }

    fun showFragment(
        config: ActionDialogFragment.DialogConfig,
        fm: FragmentManager,
        listener: ResultCallback<Tagged<PageRequest>>,
    ) {
        val dialog = ActionDialogFragment.newInstance(config, listener)
        // The prefix differs from the one in showRequest, so the two paths use different tags even
        // for the same url.
        dialog.show(fm, StringDecoder.decode(byteArrayOf(), 25) + config.url)
    }
}

/*
 * Shows a dialog that cannot be cancelled, bound to an AgreementViewModel shared with its
 * activity. createBinding inflates the layout and wires the play and close buttons.
 * onActivityCreated then attaches the view model, loads its texts, makes two text views handle
 * links and reports an event. Play runs an animation and, after 500 ms, reports an event, sets
 * result -1, saves the current time, warms up the router and dismisses. Close reports a different
 * event, sets result -2 and dismisses. binding is set in createBinding and must exist before
 * onActivityCreated or startAnimation read it.
 */
package app.home.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ScreenUtil
import app.bootstrap.runtime.EventReporter
import app.bootstrap.runtime.LaunchPrefs
import app.core.launch.ActivityRouter
import app.crypto.text.decryptString
import app.home.ui2.PromoDialogBinding
import app.prefs.SettingsStore
import app.ui.dialog.BaseDialogFragment
import com.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class PromoDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): PromoDialogFragment {
            val args = Bundle()
            val fragment = PromoDialogFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Returns a new dialog on every call; no instance is kept.
         */
        @JvmStatic
        fun getInstance(): PromoDialogFragment = newInstance()

        /**
         * Result code -2 marks the close path, as distinct from -1, which is set after the
         * animation.
         */
        private fun onCloseClick(fragment: PromoDialogFragment, view: android.view.View) {
            val event = decryptString(byteArrayOf(), 66)
            val key = decryptString(byteArrayOf(), 147)
            val value = decryptString(byteArrayOf(), 133)
            val params = mapOf(key to value)
            EventReporter.reportEvent(event, params)
            fragment.setResultCode(-2)
            // Dismisses even if the activity's state is already saved, instead of throwing.
            fragment.dismissAllowingStateLoss()
        }

        private fun onPlayClick(fragment: PromoDialogFragment, view: android.view.View) {
            fragment.startAnimation()
        }
    }
    private lateinit var binding: PromoDialogBinding
    /**
     * Read through the activity's provider, so dialog and activity share one view model;
     * requireActivity throws if first read while detached.
     */
    private val viewModelLazy = kotlin.lazy {
        val activity = requireActivity()
        val factory = ViewModelProvider.NewInstanceFactory()
        val provider = ViewModelProvider(activity, factory)
        provider.get(AgreementViewModel::class.java)
    }

    /**
     * Filled by findCachedView and emptied in onDestroyView, so views from a destroyed layout are
     * not returned.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun createBinding(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?
    ): ViewDataBinding {
        val promoBinding = PromoDialogBinding.inflate(inflater, container, false)
        this.binding = promoBinding
        val playButton = promoBinding.playButton
        playButton.setOnClickListener { view -> onPlayClick(this, view) }
        val closeButton = promoBinding.closeButton
        closeButton.setOnClickListener { view -> onCloseClick(this, view) }
        return promoBinding
    }

    override fun getContentHeight(): Int {
        val screenWidth = ScreenUtil.getScreenWidth()
        // For example, a width of 1080 px gives 928.8, which rounds to 929.
        return (screenWidth * 0.86f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialogBinding = binding
        val viewModel = getViewModel()
        dialogBinding.setViewModel(viewModel)
        getViewModel().loadAllTexts()
        val policyText = binding.policyText
        val linkMovementMethod = android.text.method.LinkMovementMethod.getInstance()
        // Without this, clickable spans in the text would not react to taps.
        policyText.setMovementMethod(linkMovementMethod)
        val agreementText = binding.agreementText
        agreementText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance())
        val event = StringDecoder.decode(byteArrayOf(), 12)
        val key = StringDecoder.decode(byteArrayOf(), 147)
        val value = decryptString(byteArrayOf(), 21)
        val params = mapOf(key to value)
        EventReporter.reportEvent(event, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, so only the two buttons can.
        setCancelable(false)
    }

    private fun getViewModel(): AgreementViewModel {
        return viewModelLazy.value
    }

    private fun startAnimation() {
        val scope = this.dialogScope()
        val dispatcher = Dispatchers.Main
        // Runs on the main thread because it touches views; delay suspends without blocking while
        // the animation plays.
        scope.launch(dispatcher) {
            binding.animationView.playAnimation()
            delay(500)
            trackAndDismiss()
        }
    }

    private fun trackAndDismiss() {
        val event = decryptString(byteArrayOf(), 101)
        val key = decryptString(byteArrayOf(), 46)
        val value = StringDecoder.decode(byteArrayOf(), 165)
        val params = mapOf(key to value)
        EventReporter.reportEvent(event, params)
        this.setResultCode(-1)
        val currentTime = System.currentTimeMillis()
        val store = SettingsStore.instance
        // The same timestamp goes to both stores, so they agree.
        store.longValueE = currentTime
        LaunchPrefs.INSTANCE.setLaunchTime(currentTime)
        ActivityRouter.warmUp()
        dismissAllowingStateLoss()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun findCachedView(id: Int): View? {
        val cached = viewCache.get(id)
        if (cached != null) {
            return cached
        }
        // Returns null before the view exists or after it is destroyed; misses are not cached, so
        // a later call looks again.
        val rootView = getView() ?: return null
        val found = rootView.findViewById<View>(id) ?: return null
        viewCache.put(id, found)
        return found
    }
}

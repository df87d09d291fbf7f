/*
 * Builds a settings-style list screen whose rows are `MenuItem` values, shown through
 * `MenuAdapter` and `MenuViewHolder`. `onActivityCreated` calls `populateItems`, which fills
 * `items` in a fixed order, attaches a vertical `RecyclerView` and submits the list. Tapping a row
 * runs that item's `Runnable`. Toggle rows also get a row listener that flips a cached boolean
 * through `updateDebugMode`. The fragment-level `toggleState` field is shared by `bindToggleIcon`,
 * `onRowClicked` and `updateDebugMode`, and each of them updates it or reads it.
 */
package app.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.text.codec.StringDecoder
import com.xxz.mfztfd.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import app.ads.launch.RouteLauncher
import app.ads.lifecycle.AdSplashTracker as ActivityTracker
import app.assets.picker.ui.DelayedRatingPrompt
import app.base.BaseBindingFragment
import app.bootstrap.runtime.AppRuntime
import app.bootstrap.runtime.EventReporter
import app.cache.store.CacheStore
import app.crash.log.SupportActions
import app.crypto.text.decryptString
import app.log.AppLogger
import app.nav.fragment.Router
import app.network.NetworkKind
import app.session.cache.SessionRepository
import ui.adapter.base.BaseDiffAdapter
import ui.adapter.base.BindingViewHolder
import app.ui.dialog2.DialogLauncher
import app.ui.item.DebugMenuBinding
import app.ui.item.MenuItemBinding

class DebugMenuFragment : BaseBindingFragment<DebugMenuBinding>() {

    private lateinit var binding2: DebugMenuBinding
    /**
     * Starts at true, the same default that `bindToggleIcon` passes to `getBoolean`, so it agrees
     * with the cache before any read completes.
     */
    private var toggleState: Boolean = true

    /**
     * Only `id`, `title` and `type` take part in the generated equals and hashCode, so two items
     * that differ only in `action` or `subtitle` compare as equal during diffing.
     */
    data class MenuItem(val id: Int, val title: CharSequence, val type: Int) {

        var action: Runnable? = null
        var subtitle: String = ""

        /**
         * Lets a row be created with its click action in one expression, which `populateItems`
         * uses for every row it adds.
         */
        constructor(id: Int, title: CharSequence, type: Int, action: Runnable) : this(id, title, type) {
            this.action = action
        }

        companion object {
            const val TYPE_ACTION = 1
            const val TYPE_INFO = 2
            const val TYPE_TOGGLE = 3
        }
    }

    inner class MenuAdapter(context: Context) : BaseDiffAdapter<MenuItem, BindingViewHolder<MenuItem, MenuItemBinding>>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MenuItem, MenuItemBinding> {
            return MenuViewHolder(MenuItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: BindingViewHolder<MenuItem, MenuItemBinding>, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }

        /**
         * Returns `MenuItem.type` as the view type, but `onCreateViewHolder` ignores it and
         * inflates the same layout for every type.
         */
        override fun getItemViewType(position: Int): Int = currentList[position].type
    }

    inner class MenuViewHolder(b: MenuItemBinding) : BindingViewHolder<MenuItem, MenuItemBinding>(b), View.OnClickListener {

        /**
         * The root click listener is set on every bind, so a recycled holder always runs the
         * action of the item it currently shows. The toggle icon is refreshed from the cache for
         * each row, whatever its type.
         */
        override fun bind(d: MenuItem, p: Int) {
            binding.root.setOnClickListener(this)
            binding.item = d
            binding.executePendingBindings()
            bindToggleIcon(binding)
            if (d.type == MenuItem.TYPE_TOGGLE) {
                setRowClickListener(binding)
            }
        }

        /**
         * Reads the item from the binding rather than from a captured value, so after rebinding it
         * acts on the current row; a null item or action does nothing.
         */
        override fun onClick(view: View?) {
            binding.item?.action?.run()
        }
    }

    /**
     * Rows are appended in display order: an optional first entry when the user's settings flag is
     * set, the info row subtitled with the app name, an optional toggle, three action rows, then
     * the connection row.
     */
    private fun populateItems() {
        val user = SessionRepository.getInstance().user
        if (user?.settings?.isFlagSet() == true) {
            items.add(MenuItem(MenuItem.TYPE_ACTION, decryptString(byteArrayOf(), 106), MenuItem.TYPE_ACTION, Runnable { openSettings(this@DebugMenuFragment) }))
        }
        items.add(MenuItem(0, StringDecoder.decode(byteArrayOf(), 226), MenuItem.TYPE_INFO, DelayedRatingPrompt(requireActivity())).apply { subtitle = "${AppRuntime.appName}" })
        if (DialogLauncher.isEnabled() && !AppRuntime.isSdkReady()) {
            // The toggle is added only when the observed ready value is present and false; a null
            // value adds nothing.
            AppRuntime.observeReady().value?.let { if (!it) items.add(MenuItem(MenuItem.TYPE_TOGGLE, decryptString(byteArrayOf(), 72), MenuItem.TYPE_TOGGLE, Runnable { doNothingSecondary() })) }
        }
        items.add(MenuItem(MenuItem.TYPE_ACTION, StringDecoder.decode(byteArrayOf(), 130), MenuItem.TYPE_ACTION, Runnable { runTestAction() }))
        items.add(MenuItem(MenuItem.TYPE_ACTION, decryptString(byteArrayOf(), 71), MenuItem.TYPE_ACTION, Runnable { restartProcess() }))
        items.add(MenuItem(MenuItem.TYPE_ACTION, StringDecoder.decode(byteArrayOf(), 20), MenuItem.TYPE_ACTION, Runnable { sendDeviceInfoAction(this@DebugMenuFragment) }))
        // An empty `connectionType` skips this row entirely.
        connectionType.let {
            if (it.isNotEmpty()) {
                MenuItem(4, StringDecoder.decode(byteArrayOf(), 11), MenuItem.TYPE_INFO, Runnable { doNothingPrimary() }).apply { subtitle = it
                    items.add(this) }
            }
        }
        val menuAdapter = MenuAdapter(requireContext())
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = menuAdapter
        }
        // The same `items` list is handed to the adapter, and `getItemViewType` indexes
        // `currentList` directly.
        menuAdapter.submitList(items)
    }

    /**
     * Reads the cached flag asynchronously and delivers it on the main thread. It then stores the
     * flag in `toggleState` and picks `ib4` for true and `zm3` for false.
     */
    fun bindToggleIcon(b: MenuItemBinding) {
        CacheStore.getRxApi().getBoolean(decryptString(byteArrayOf(), 190), true).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                AppLogger.logWarnMessage(decryptString(byteArrayOf(), 249) + it)
                this@DebugMenuFragment.toggleState = it
                if (it) b.icon.setBackgroundResource(R.drawable.ib4) else b.icon.setBackgroundResource(R.drawable.zm3)
            })
    }

    /**
     * Recomputed on every read by matching `SupportActions.versionCode` against each `NetworkKind`
     * code. Any unmatched code falls to the else branch.
     */
    val connectionType: String
        get() {
            return when (SupportActions.versionCode) {
                NetworkKind.KIND_1.code -> StringDecoder.decode(byteArrayOf(), 53)
                NetworkKind.KIND_2.code -> StringDecoder.decode(byteArrayOf(), 130)
                NetworkKind.KIND_3.code -> decryptString(byteArrayOf(), 21)
                NetworkKind.KIND_4.code -> StringDecoder.decode(byteArrayOf(), 233)
                NetworkKind.KIND_5.code -> StringDecoder.decode(byteArrayOf(), 29)
                NetworkKind.KIND_6.code -> decryptString(byteArrayOf(), 243)
                NetworkKind.KIND_7.code -> decryptString(byteArrayOf(), 36)
                NetworkKind.KIND_8.code -> decryptString(byteArrayOf(), 103)
                NetworkKind.KIND_9.code -> StringDecoder.decode(byteArrayOf(), 212)
                NetworkKind.KIND_10.code -> decryptString(byteArrayOf(), 95)
                else -> decryptString(byteArrayOf(), 235)
            }
        }

    /**
     * Inflates without attaching to the container and keeps a second reference in `binding2`
     * before returning it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DebugMenuBinding {
        return DebugMenuBinding.inflate(inflater, container, false).run {
            binding2 = this
            this
        }
    }

    companion object {

        private fun openSettings(fragment: DebugMenuFragment) = RouteLauncher.openFirstPage(fragment.requireContext())

        private fun sendDeviceInfoAction(fragment: DebugMenuFragment) = fragment.sendDeviceInfo()

        private fun runTestAction() = SupportActions.showPrivacyDialog()

        private fun restartProcess() = SupportActions.showVersionDialog()

        private fun doNothingPrimary() = Unit

        /**
         * `updateDebugMode` changes `toggleState` only in a later main-thread callback, so the
         * value read here is still the old one. For example, if it is true, false is written and
         * `zm3` is shown at once, which matches the icon `bindToggleIcon` uses for false.
         */
        private fun onRowClicked(fragment: DebugMenuFragment, b: MenuItemBinding, v: View?) {
            fragment.updateDebugMode(!fragment.toggleState)
            if (fragment.toggleState) b.icon.setBackgroundResource(R.drawable.zm3) else b.icon.setBackgroundResource(R.drawable.ib4)
        }

        private fun doNothingSecondary() = Unit

        @JvmField
        val logTag = decryptString(byteArrayOf(), 114)
    }

    private fun closeScreen() {
        activity?.finish()
    }

    /**
     * Turns off the tracker for the rest of the view's life; `onDestroyView` turns it back on.
     */
    private fun sendDeviceInfo() {
        ActivityTracker.getInstance().isEnabled = false
        viewScope.launch {
            Dispatchers.Default
            val pairs = listOf(
                decryptString(byteArrayOf(), 74) to AppRuntime.getAppId(),
                decryptString(byteArrayOf(), 82) to AppRuntime.getDeviceName(),
                decryptString(byteArrayOf(), 123) to AppRuntime.getDeviceToken()
            )
            // With separator S, the pairs `a` to `1` and `b` to `2` become `a=1Sb=2`.
            val message = pairs.joinToString(decryptString(byteArrayOf(), 26)) { (k, v) -> "$k=$v" }
            AppLogger.logTraceMessage(StringDecoder.decode(byteArrayOf(), 51) + message)
            // Encodes the joined text as UTF-8, then as URL-safe Base64 via okio, so it can be
            // appended to a URL. For example, `a=1` becomes `YT0x`.
            val encoded = message.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            AppLogger.logTraceMessage(decryptString(byteArrayOf(), 131) + encoded)
            // The endpoint is the device property, then a fixed separator, then the encoded
            // payload.
            val endpoint = AppRuntime.getDeviceProperty(decryptString(byteArrayOf(), 90)) + StringDecoder.decode(byteArrayOf(), 129) + encoded
            val requestParams = Router.RouteRequest(endpoint, decryptString(byteArrayOf(), 178), StringDecoder.decode(byteArrayOf(), 106))
            Router.navigate(context, requestParams)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.instance.onMessage(decryptString(byteArrayOf(), 62))
        activity?.setTitle(decryptString(byteArrayOf(), 36))
        populateItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ActivityTracker.getInstance().isEnabled = true
    }

    private val items = ArrayList<MenuItem>()

    /**
     * Writes the flag, and only after the write succeeds updates `toggleState` on the main thread.
     */
    fun updateDebugMode(value: Boolean) {
        CacheStore.getRxApi().putBoolean(decryptString(byteArrayOf(), 189), value).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 194) + value)
                this@DebugMenuFragment.toggleState = value
            })
    }

    /**
     * Each call replaces the row's listener, so rebinding never stacks handlers.
     */
    private fun setRowClickListener(b: MenuItemBinding) { b.row.setOnClickListener { v -> onRowClicked(this,b,v) } }
}

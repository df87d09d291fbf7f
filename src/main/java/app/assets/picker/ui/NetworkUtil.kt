/*
 * A list screen that shows three read-only rows and a switch. Each row is a SettingItem. Its
 * fetchText reads the current AdConfig, takes its AdSettings, and calls the row's render only when
 * both exist. Otherwise it returns a fixed fallback text. The switch reads and writes flag B in
 * FeatureFlagStore. onCreateBinding must run before recyclerView or setupSwitch are used, because
 * both read the lateinit binding.
 */
package app.assets.picker.ui

import ads.config.AdConfig
import ads.config.AdConfigStore
import ads.config.remote.AdSettings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.assets.picker.databinding.SettingsBinding
import app.bootstrap.runtime.AppRuntime
import app.crypto.text.decryptString
import app.feature.flags.FeatureFlagStore
import app.timesync.UsageTimer
import com.strings.decode.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class NetworkUtil : ItemListFragment() {
    /**
     * Assigned in onCreateBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding

    // -- Data source dispatch --

    /**
     * List item whose text is rendered from a value extracted from the current
     * ad config; fixed texts are shown when the config or the value is missing.
     */
    abstract class ProviderItem<F>(title: CharSequence) : AsyncListItem(title) {
        override suspend fun fetchText(): CharSequence {
            // The config is checked first, then extraction; each missing step returns its own
            // text, so render always gets non-null arguments.
            val item = AdConfigStore.current() ?: return decryptString(byteArrayOf(), 107)
            val cfg = extract(item) ?: return decryptString(byteArrayOf(), 156)
            return render(item, cfg)
        }
        /**
         * Returning null here selects the second fallback text instead of calling render.
         */
        abstract fun extract(item: AdConfig): F?
        abstract suspend fun render(item: AdConfig, cfg: F): CharSequence
    }

    /** Item rendered from the config's AdSettings. */
    abstract class SettingItem(text: CharSequence) : ProviderItem<AdSettings>(text) {
        override fun extract(item: AdConfig): AdSettings?
            = item.settings()
    }

    // -- List assembly --

    override suspend fun loadItems(): ArrayList<ListItem> {
        // Rows appear in the order they are added: cache state, value, then date.
        return ArrayList<ListItem>(2).apply {
            addItemToList(this, CacheItem())
            addItemToList(this, ValueItem())
            addItemToList(this, DateItem())
        }
    }

    class ValueItem : SettingItem(
        StringDecoder.decode(byteArrayOf(), 101)
    ) {
        override suspend fun render(item: AdConfig, value: AdSettings): CharSequence {
            // The string template turns whatever displayValue returns into a String.
            return value.displayValue()
                .let { "$it" }
        }
    }

    class DateItem : SettingItem(decryptString(byteArrayOf(), 180)) {
        override suspend fun render(item: AdConfig, value: AdSettings): CharSequence {
            // Ignores the config and settings; it shows the elapsed record from UsageTimer.
            val meta = UsageTimer.startTiming().getElapsedRecord()
            // When there is no record, the safe call yields null and the outer toString shows the
            // text "null".
            return meta?.toString().toString()
        }
        fun formatDate(timestamp: Long): String {
            val fmt = SimpleDateFormat(decryptString(byteArrayOf(), 245))
            return fmt.format(Date(timestamp))
        }
    }

    class CacheItem : SettingItem(decryptString(byteArrayOf(), 217)) {
        /**
         * Ignores both arguments and shows true or false from AppRuntime.isSdkReady.
         */
        override suspend fun render(item: AdConfig, value_: AdSettings): CharSequence
            = AppRuntime.isSdkReady().toString()
    }

    // -- View lifecycle --

    fun setupSwitch() {
        binding.settingSwitch.apply {
            // The stored state is applied before the listener is attached, so this initial
            // assignment does not write the flag back.
            isChecked = FeatureFlagStore.INSTANCE.isFlagB()
        }
        // Every toggle persists the new state immediately.
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            FeatureFlagStore.INSTANCE.setFlagB(isChecked)
        }
    }

    /**
     * Evaluated on each access, so it requires binding to be initialised.
     */
    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): NetworkUtil {
            val args = Bundle()
            return NetworkUtil().apply { arguments = args }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false, which leaves adding the view to the container to the fragment
        // framework.
        binding = SettingsBinding.inflate(inflater, container, false)
        // Must follow the assignment above, since setupSwitch reads binding.
        setupSwitch()
        return binding
    }
}

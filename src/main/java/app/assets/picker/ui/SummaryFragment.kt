/*
 * Builds a screen of read-only diagnostic text sections, each showing one slice of the current app
 * configuration or a stored counter. The fragment inflates its binding, sets a title, and returns
 * a fixed list of section items from loadItems. Each section extends BaseSection, whose fetchText
 * reads the config from AppRuntime, picks one sub-object with selectValue, and turns it into text
 * with formatSection. Several sections also await values from CacheStore or TimeRecords inside
 * that suspend call, so their text depends on stored state at fetch time.
 */
package app.assets.picker.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.assets.picker.core.config.CommonConfig
import ads.config.remote.AdConfig
import ads.config.remote.AdSettings
import ads.config.remote.AppConfig
import ads.config.remote.MessageInfo
import ads.config.remote.RefreshConfig
import ads.config.remote.SdkConfig
import app.bootstrap.runtime.AppRuntime
import app.assets.picker.core.databinding.FragmentAssetListBinding
import app.assets.picker.core.records.TimeRecords
import app.crypto.text.codec.TextCipher
import app.cache.store.CacheStore
import app.storage.kv.keys.common.names.StorageKeys
import com.strings.runtime.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

class SummaryFragment : ItemListFragment() {
    /**
     * Assigned only in onCreateBinding, so recyclerView and onActivityCreated must not run before
     * the view is created.
     */
    private lateinit var binding: FragmentAssetListBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentAssetListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set here, after super.onActivityCreated, because the binding already exists
        // by that point in the lifecycle.
        binding.title = StringDecoder.decode(byteArrayOf(), 0)
    }

    /**
     * The order of the addItemToList calls sets the order of sections on screen; the capacity of
     * 16 leaves room for the 14 sections added here.
     */
    override suspend fun loadItems(): ArrayList<ItemListFragment.ListItem> {
        val items = ArrayList<ItemListFragment.ListItem>(16)
        addItemToList(items, LatencySection())
        addItemToList(items, ItemSection())
        addItemToList(items, TypesSection())
        addItemToList(items, SizeSection())
        addItemToList(items, BracedSection())
        addItemToList(items, RangeSection())
        addItemToList(items, CountMapSection())
        addItemToList(items, CountSection())
        addItemToList(items, DetailSection())
        addItemToList(items, DetailedSection())
        addItemToList(items, FullSection())
        addItemToList(items, ShortSection())
        addItemToList(items, TagSection())
        addItemToList(items, SummarySection())
        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract class BaseSection<F : Any?>(title: CharSequence) : ItemListFragment.AsyncListItem(title) {
        /**
         * Each guard returns its own fallback text, so a missing config and a missing sub-object
         * show different messages instead of throwing.
         */
        override suspend fun fetchText(): CharSequence {
            val config = AppRuntime.currentConfig() ?: return TextCipher.decryptString(byteArrayOf(), 23)
            val target = selectValue(config) ?: return StringDecoder.decode(byteArrayOf(), 155)
            // The non-null assertion means a subclass's formatSection must not return null, or
            // this call throws NullPointerException.
            return formatSection(config, target)!!
        }

        abstract suspend fun formatSection(config: CommonConfig, target: F): CharSequence?

        abstract fun selectValue(config: CommonConfig): F?
    }

    abstract class LabelledSection(title: CharSequence) : BaseSection<AdSettings>(title) {
        /**
         * Every LabelledSection subclass formats the same AdSettings object; only the fields each
         * one reads differ.
         */
        override fun selectValue(config: CommonConfig): AdSettings? {
            return config.adSettings
        }
    }

    class LatencySection : LabelledSection(StringDecoder.decode(byteArrayOf(), 179)) {
        // Describes one interval (in seconds) and whether it is still running since the last recorded timestamp
        private suspend fun formatInterval(interval: Long, label: String): String {
            // The result is derived from the latest recorded timestamp, and await suspends until
            // that source emits it.
            val single = TimeRecords.lastTimestamp().map {
                var status = StringDecoder.decode(byteArrayOf(), 145)
                if (interval > 0L) {
                    // For example, interval 30 and a timestamp taken 10,000 ms ago gives 10 < 30,
                    // so the status switches; abs also counts timestamps ahead of the clock.
                    if (abs(System.currentTimeMillis() - it) / 1000L < interval) {
                        status = TextCipher.decryptString(byteArrayOf(), 209)
                    }
                }
                // Only -1 is replaced by fixed text; other negative intervals and 0 print as
                // numbers but keep the default status.
                val value = if (interval != -1L) interval.toString() else TextCipher.decryptString(byteArrayOf(), 100)
                label + StringDecoder.decode(byteArrayOf(), 62) + value + StringDecoder.decode(byteArrayOf(), 181) + status
            }
            return single.await()
        }

        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            // The six intervals are awaited one after another, so the section's text is ready only
            // once every lookup has finished.
            val countText = formatInterval(target.countInterval, TextCipher.decryptString(byteArrayOf(), 20))
            val detailText = formatInterval(target.detailInterval, TextCipher.decryptString(byteArrayOf(), 223))
            val detailedText = formatInterval(target.detailedInterval, TextCipher.decryptString(byteArrayOf(), 141))
            val fullText = formatInterval(target.fullInterval, TextCipher.decryptString(byteArrayOf(), 177))
            val shortText = formatInterval(target.shortInterval, StringDecoder.decode(byteArrayOf(), 21))
            val tagText = formatInterval(target.tagInterval, TextCipher.decryptString(byteArrayOf(), 248))
            return countText + TextCipher.decryptString(byteArrayOf(), 34) +
                    detailText + StringDecoder.decode(byteArrayOf(), 156) +
                    detailedText + TextCipher.decryptString(byteArrayOf(), 35) +
                    fullText + TextCipher.decryptString(byteArrayOf(), 149) +
                    shortText + TextCipher.decryptString(byteArrayOf(), 217) +
                    tagText
        }
    }

    class ItemSection : BaseSection<AdConfig>(StringDecoder.decode(byteArrayOf(), 202)) {
        override suspend fun formatSection(config: CommonConfig, target: AdConfig): CharSequence? {
            val builder = StringBuilder()
            // The config's own toString is followed by its status and a closing bracket.
            return builder.append(target.toString())
                .append(TextCipher.decryptString(byteArrayOf(), 9))
                .append(target.status)
                .append("]")
                .toString()
        }

        override fun selectValue(config: CommonConfig): AdConfig? {
            return config.adConfig
        }
    }

    class TypesSection : BaseSection<SdkConfig>(StringDecoder.decode(byteArrayOf(), 122)) {
        override fun selectValue(config: CommonConfig): SdkConfig? {
            return config.sdkConfig
        }

        override suspend fun formatSection(config: CommonConfig, target: SdkConfig): CharSequence? {
            val builder = StringBuilder()
            // A null slot makes append write the text "null" in its place, so a missing slot still
            // shows in its position.
            builder.append(StringDecoder.decode(byteArrayOf(), 37))
                .append(target.primarySlot?.getType())
                .append(StringDecoder.decode(byteArrayOf(), 249))
                .append(target.secondarySlot?.getType())
                .append(TextCipher.decryptString(byteArrayOf(), 123))
                .append(target.tertiarySlot?.getType())
                .append(TextCipher.decryptString(byteArrayOf(), 105))
                .append(target.fallbackSlot?.getType())
                .append('}')
            return builder.toString()
        }
    }

    class SizeSection : BaseSection<RefreshConfig>(StringDecoder.decode(byteArrayOf(), 23)) {
        override fun selectValue(config: CommonConfig): RefreshConfig? {
            return config.refreshConfig
        }

        override suspend fun formatSection(config: CommonConfig, target: RefreshConfig): CharSequence? {
            val requests = target.requests
            // A null request list counts as 0, so this section never reaches the null result that
            // fetchText asserts against.
            val size = requests?.size ?: 0
            return TextCipher.decryptString(byteArrayOf(), 3) + size
        }
    }

    class BracedSection : BaseSection<AppConfig>(TextCipher.decryptString(byteArrayOf(), 79)) {
        override suspend fun formatSection(config: CommonConfig, target: AppConfig): CharSequence? {
            // Wraps the config's toString in braces and adds nothing else.
            return "{$target}"
        }

        override fun selectValue(config: CommonConfig): AppConfig? {
            return config.appConfig
        }
    }

    class RangeSection : LabelledSection(TextCipher.decryptString(byteArrayOf(), 199)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            // minLimit and maxLimit are the same fields that DetailedSection also prints.
            return StringDecoder.decode(byteArrayOf(), 170) + target.minLimit +
                    StringDecoder.decode(byteArrayOf(), 165) + target.maxLimit + TextCipher.decryptString(byteArrayOf(), 193) + target.limitMode
        }
    }

    class DetailSection : LabelledSection(StringDecoder.decode(byteArrayOf(), 163)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            // A null detailEntries skips joinEntries and the concatenation below prints "null" for
            // entries.
            val entries = target.detailEntries?.let { joinEntries(it) }
            // Reads the stored detail counter at fetch time, so the number reflects the latest
            // saved value and not one cached in this item.
            val total = CacheStore.getRxApi().getIntSync(StorageKeys.detailCountKey()).await()
            val limit = target.detailCountLimit
            // The stored total comes before the configured limit in parentheses, for example total
            // 3 and limit 10 give "3(10".
            return TextCipher.decryptString(byteArrayOf(), 54) + target.detailName +
                    TextCipher.decryptString(byteArrayOf(), 82) + entries +
                    TextCipher.decryptString(byteArrayOf(), 251) + total + "(" + limit +
                    StringDecoder.decode(byteArrayOf(), 38)
        }
    }

    class CountSection : LabelledSection(StringDecoder.decode(byteArrayOf(), 169)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            val limit = target.countLimit
            // The counter for this section is read under its own storage key, separate from the
            // detail, detailed, full and short counters.
            val total = CacheStore.getRxApi().getIntSync(StorageKeys.countKey()).await()
            val entries = target.countEntries?.let { joinEntries(it) }
            return StringDecoder.decode(byteArrayOf(), 141) + entries +
                    StringDecoder.decode(byteArrayOf(), 95) + total + "(" + limit + ")"
        }
    }

    class DetailedSection : LabelledSection(StringDecoder.decode(byteArrayOf(), 3)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            val size = target.detailedCountLimit
            // The same pattern as the other counted sections: a configured limit next to a stored
            // running total for its key.
            val total = CacheStore.getRxApi().getIntSync(StorageKeys.detailedCountKey()).await()
            val range = target.detailedRange
            val min = target.minLimit
            val max = target.maxLimit
            val mode = target.detailedMode
            // Entries are joined only when present; a null list shows as "null" in the text.
            val showPath = target.detailedEntries?.let { joinEntries(it) }
            return TextCipher.decryptString(byteArrayOf(), 220) + target.detailedName + TextCipher.decryptString(byteArrayOf(), 227) + range + StringDecoder.decode(byteArrayOf(), 50) + showPath + TextCipher.decryptString(byteArrayOf(), 43) + total + "(" + size + TextCipher.decryptString(byteArrayOf(), 233) +
                    min + StringDecoder.decode(byteArrayOf(), 97) + mode + TextCipher.decryptString(byteArrayOf(), 111) + max
        }
    }

    class FullSection : LabelledSection(TextCipher.decryptString(byteArrayOf(), 19)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            val entries = target.fullEntries?.let { joinEntries(it) }
            val media = target.fullMedia
            // getIntSync supplies the total, while readInt passes 0 as its default for the extra
            // value.
            val total = CacheStore.getRxApi().getIntSync(StorageKeys.fullCountKey()).await()
            val custom = CacheStore.getRxApi().readInt(StorageKeys.fullExtraKey(), 0).await()
            return TextCipher.decryptString(byteArrayOf(), 111) + target.fullName +
                    TextCipher.decryptString(byteArrayOf(), 3) + target.fullId +
                    TextCipher.decryptString(byteArrayOf(), 7) + entries +
                    StringDecoder.decode(byteArrayOf(), 50) + media +
                    TextCipher.decryptString(byteArrayOf(), 210) + custom +
                    TextCipher.decryptString(byteArrayOf(), 87) + total + StringDecoder.decode(byteArrayOf(), 103)
        }
    }

    class ShortSection : LabelledSection(StringDecoder.decode(byteArrayOf(), 91)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            val entries = target.shortEntries?.let {
                joinEntries(it)
            }
            val total = CacheStore.getRxApi().getIntSync(StorageKeys.shortCountKey()).await()
            // The name and entries are built first and then the stored total is appended to them.
            val quotaText = TextCipher.decryptString(byteArrayOf(), 136) + target.shortName + StringDecoder.decode(byteArrayOf(), 119) + entries
            return quotaText + StringDecoder.decode(byteArrayOf(), 233) + total + TextCipher.decryptString(byteArrayOf(), 75)
        }
    }

    class CountMapSection : BaseSection<List<MessageInfo>?>(TextCipher.decryptString(byteArrayOf(), 142)) {
        override suspend fun formatSection(config: CommonConfig, target: List<MessageInfo>?): CharSequence? {
            // A null list already stops at BaseSection's check in fetchText, so only an empty list
            // reaches this branch.
            if (target.isNullOrEmpty()) {
                return StringDecoder.decode(byteArrayOf(), 115)
            }
            // Count the messages per scene
            val countMap = ArrayMap<String?, Int>(4)
            for (info in target) {
                val count = countMap.get(info.scene) ?: 0
                // Scenes a, a, b give a=2 and b=1, with a total of 3 from target.size.
                countMap.put(info.scene, count + 1)
            }

            val labels = StringBuilder()
            // Iteration follows ArrayMap's internal key order, not the order in which the messages
            // arrived.
            for (info in countMap.entries) {
                // The separator goes before every entry except the first, so no separator is left
                // at either end.
                if (labels.isNotEmpty()) {
                    labels.append(TextCipher.decryptString(byteArrayOf(), 233))
                }
                labels.append(info.key)
                labels.append(TextCipher.decryptString(byteArrayOf(), 179))
                labels.append(info.value)
            }
            // The total message count comes first, then the per-scene counts, with a closing brace
            // at the end.
            val member = StringDecoder.decode(byteArrayOf(), 187) + target.size + StringDecoder.decode(byteArrayOf(), 163) + labels + "}"
            return member
        }

        override fun selectValue(config: CommonConfig): List<MessageInfo>? {
            return config.messages
        }
    }

    class TagSection : LabelledSection(TextCipher.decryptString(byteArrayOf(), 219)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            // The tag name and its joined entries, in the same pattern as the other entry-based
            // sections.
            val entries = target.tagEntries?.let { joinEntries(it) }
            return StringDecoder.decode(byteArrayOf(), 122) + target.tagName +
                    StringDecoder.decode(byteArrayOf(), 95) + entries + "}"
        }
    }

    class SummarySection : LabelledSection(StringDecoder.decode(byteArrayOf(), 113)) {
        override suspend fun formatSection(config: CommonConfig, target: AdSettings): CharSequence? {
            // When initStatus is null, both its state and its names are appended as the text
            // "null".
            val init = config.initStatus
            var names: String? = null
            val member = init?.names
            if (member != null) {
                // joinToString uses its default ", " separator, so names x and y become "x, y".
                names = member.joinToString { it }
            }
            return StringBuilder()
                .append(TextCipher.decryptString(byteArrayOf(), 16))
                .append(init?.state)
                .append(TextCipher.decryptString(byteArrayOf(), 175))
                .append(names)
                .append(']')
                .toString()
        }
    }

    companion object {
        @JvmStatic
        private fun joinEntries(entries: List<AdSettings.AdItem>?): String {
            if (entries == null) {
                return TextCipher.decryptString(byteArrayOf(), 37)
            }
            if (entries.isEmpty()) return ""
            return entries.joinToString { it.toString() }
        }

        @JvmStatic
        fun newInstance(): SummaryFragment {
            val args = Bundle()
            val fragment = SummaryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

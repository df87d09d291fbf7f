/*
 * Keeps an in-memory cache of MediaAdView objects grouped by tag and combines it with the ready
 * state reported by AdManager2 to decide which configured entries still need loading and which ad
 * to serve. getAvailableAds and requestAd look up rule entries in the current matcher and wrap
 * those without a ready or cached ad in PendingTask sessions. fetchAd prefers the ad the SDK has
 * ready and otherwise falls back to the highest-priced cached ad. Counting through hasAdsFor or
 * getReadyCount first closes and evicts playing ads, so those checks also change the cache. One
 * shared instance is reached through getInstance.
 */
package ads.api.format

import ad.banner.AdInfo
import ad.banner.AdManager2
import ads.api.session.AdSession
import app.ads.loader.ConfigManager
import app.ads.view2.MediaAdView
import app.cache.pages.PageRequest
import app.cache.pages.RuleList
import app.cache.pages.RuleTriple
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import app.sync.pages.ViewUtils
import com.strings.decode.StringDecoder

class AdPreloadCache {

    /**
     * Keyed by tag in insertion order; a list is created on the first cacheAd for a tag and is
     * never removed, only emptied.
     */
    private val cacheMap = LinkedHashMap<String, MutableList<MediaAdView>>()

    /** Returns the valid cached ad with the highest price for [tag], or null if there is none. */
    private fun pickBestAd(tag: String): MediaAdView? {
        val iterable = getValidAds(tag)
        var best: MediaAdView? = null
        if (iterable != null) {
            val iterator = iterable.iterator()
            if (iterator.hasNext()) {
                var candidate = iterator.next()
                // The comparison is strict, so ties keep the earlier ad; prices 3, 7, 7 pick the
                // first 7, and a single ad is returned without reading its price.
                if (iterator.hasNext()) {
                    var bestPrice = candidate.getPrice()
                    do {
                        val next = iterator.next()
                        val price = next.getPrice()
                        if (bestPrice < price) {
                            candidate = next
                            bestPrice = price
                        }
                    } while (iterator.hasNext())
                }
                best = candidate
            }
        }
        return best
    }

    private fun countCached(entry: RuleTriple): Int {
        // Evicting playing ads first means they are never counted, and the count is then taken
        // over ads whose isReady() is false.
        removeClosed(entry.name)
        val list = getValidAds(entry.name)
        return list?.size ?: 0
    }

    /** Looks up the entries for the configured keys; [listType] 1 uses urls, 2 tags, anything else hosts. */
    private fun collectAds(ruleList: RuleList, listType: Int): List<RuleTriple>? {
        val hosts = when (listType) {
            1 -> ConfigManager.factory.getInstance().getAdmUrls()
            2 -> ConfigManager.factory.getInstance().tags
            else -> ConfigManager.factory.getInstance().hosts
        }
        // An empty configured list gives null, while keys that match no entry are dropped, so a
        // non-empty list can still yield an empty result.
        return if (hosts.isEmpty()) {
            null
        } else {
            hosts.mapNotNull { key -> ruleList.findEntry(key, listType) }
        }
    }

    private fun readyScore(entry: RuleTriple): Int {
        return if (AdManager2.shared().isADReady(entry.value)) 1 else 0
    }

    private fun isBlocked(entry: RuleTriple): Boolean {
        val instance = ConfigManager.factory.getInstance()
        // Gives true only in strict mode when no ad is ready or cached and the entry's value, type
        // or name appears in the configured hosts, URLs or tags; every other path logs and gives
        // false.
        if (!instance.isStrict()) {
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 223) + entry.name)
        } else if (hasAdsFor(entry)) {
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 123), decryptString(byteArrayOf(), 176) + entry.name)
        } else {
            return instance.hosts.contains(entry.value)
                || instance.getAdmUrls().contains(entry.type)
                || instance.tags.contains(entry.name)
        }
        return false
    }

    private fun buildCandidates(ruleList: RuleList): List<AdSession>? {
        // The set merges entries found under hosts, URLs and tags in that order, so an equal entry
        // found under several lists yields one session.
        val set = LinkedHashSet<RuleTriple>()
        collectAds(ruleList, 0)?.let { set.addAll(it) }
        collectAds(ruleList, 1)?.let { set.addAll(it) }
        collectAds(ruleList, 2)?.let { set.addAll(it) }
        return if (set.isEmpty()) {
            null
        } else {
            // Only entries with no SDK-ready ad and no cached ad are wrapped; if every entry has
            // one, the result is an empty list rather than null.
            set.filter { !hasAdsFor(it) }
                .map { PendingTask(PageRequest(it.value), it) }
        }
    }

    fun getAvailableAds(): List<AdSession>? {
        // Returns null both when verbose mode is off and when there is no current matcher.
        if (!ConfigManager.factory.getInstance().isVerbose()) {
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 71))
        } else {
            val ruleList = ConfigManager.factory.getInstance().getCurrentMatcher()
            if (ruleList != null) {
                return buildCandidates(ruleList)
            }
            BlockLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 111))
        }
        return null
    }

    fun hasAdsFor(entry: RuleTriple): Boolean {
        // Because getReadyCount evicts playing ads, this check changes the cache as a side effect.
        return getReadyCount(entry) > 0
    }

    /** Number of ads the SDK has ready for the entry plus the ads cached for its tag. */
    fun getReadyCount(entry: RuleTriple): Int {
        // readyScore is 0 or 1, so an entry the SDK has ready with two non-ready cached ads gives
        // 1 + 2 = 3.
        val ready = readyScore(entry)
        val cached = countCached(entry)
        BlockLogger.log(
            SettingsStore,
            decryptString(byteArrayOf(), 214),
            StringDecoder.decode(byteArrayOf(), 204) + ready + decryptString(byteArrayOf(), 2) + cached
        )
        return ready + cached
    }

    fun removeAd(tag: String, ad: MediaAdView) {
        val list = cacheMap[tag]
        if (list != null && list.isNotEmpty()) {
            // Removes only the first equal occurrence; an unknown tag or empty list is a no-op.
            list.remove(ad)
        }
    }

    fun cacheAd(tag: String, ad: MediaAdView) {
        BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 13), decryptString(byteArrayOf(), 40) + tag)
        // Duplicates are not checked, so caching the same ad twice stores it twice.
        val list = cacheMap[tag] ?: mutableListOf<MediaAdView>().also { cacheMap[tag] = it }
        list.add(ad)
    }

    fun fetchAd(entry: RuleTriple): MediaAdView? {
        val readyParam: AdInfo? = AdManager2.shared().getReadyParam(entry.value)
        BlockLogger.log(
            SettingsStore,
            StringDecoder.decode(byteArrayOf(), 91),
            decryptString(byteArrayOf(), 222) + readyParam?.getAdType() + decryptString(byteArrayOf(), 22) + readyParam?.getPlacementId() + StringDecoder.decode(
                byteArrayOf(), 247
            ) + readyParam?.getPrice()
        )
        // The SDK's ready ad always wins, even if a cached ad has a higher price.
        var ad: MediaAdView? = if (readyParam != null) MediaAdView(entry, readyParam) else null
        // The cache fallback is taken only when ViewUtils reports the entry's type as loaded; the
        // chosen cached ad is left in cacheMap.
        if (ad == null && ViewUtils.isLoaded(entry.type)) {
            ad = pickBestAd(entry.name)
        }
        val resultTag = StringDecoder.decode(byteArrayOf(), 28)
        val resultPrefix = StringDecoder.decode(byteArrayOf(), 15)
        val loadState: AdInfo? = ad?.getAdItem()
        BlockLogger.log(
            SettingsStore,
            resultTag,
            resultPrefix + loadState?.getAdType() + decryptString(byteArrayOf(), 217) + loadState?.getPlacementId() + decryptString(byteArrayOf(), 89) + loadState?.getPrice()
        )
        return ad
    }

    fun requestAd(tag: String): AdSession? {
        val ruleList = ConfigManager.factory.getInstance().getCurrentMatcher()
        if (ruleList == null) {
            BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 53), StringDecoder.decode(byteArrayOf(), 28))
        } else {
            // List type 2 makes the lookup match the tag, the same mode collectAds uses for tags.
            val entry = ruleList.findEntry(tag, 2)
            if (entry == null) {
                BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 251) + tag)
            } else {
                // A session is returned only when isBlocked is true; the other paths log and
                // return null.
                if (isBlocked(entry)) {
                    return PendingTask(PageRequest(entry.value), entry)
                }
                BlockLogger.log(SettingsStore, decryptString(byteArrayOf(), 79), decryptString(byteArrayOf(), 120) + tag)
            }
        }
        return null
    }

    fun getValidAds(tag: String): List<MediaAdView>? {
        // Keeps ads whose isReady() is false and returns a new list, so filtering never changes
        // the cached one.
        return cacheMap[tag]?.filter { !it.isReady() }
    }

    /** Closes and drops the cached ads for [tag] that are currently playing. */
    private fun removeClosed(tag: String) {
        val list = cacheMap[tag]
        if (list == null || list.isEmpty()) {
            return
        }
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            if (ad.isPlaying()) {
                BlockLogger.log(
                    SettingsStore,
                    decryptString(byteArrayOf(), 236),
                    StringDecoder.decode(byteArrayOf(), 166) + tag + decryptString(byteArrayOf(), 137) + ad.getPrice()
                )
                ad.close()
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove()
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one
         * instance.
         */
        private val lazyInstance: Lazy<AdPreloadCache> = lazy { AdPreloadCache() }

        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 63)

        @JvmStatic
        fun getInstance(): AdPreloadCache {
            return lazyInstance.value
        }
    }
}

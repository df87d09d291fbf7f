/*
 * Keeps one lazily created, process-wide ConfigManager that holds ad loading settings: flags, URL,
 * host and tag lists, per-key timeouts, and registered interceptors and filters. Each setter and
 * adder returns the same instance, so calls chain, and every accessor on the companion and on
 * AdRepository returns that single object. Rule matching reads whatever RuleList is currently
 * posted to sessionLiveData, so matchesUrl and findMatchedRule yield false or null until a
 * Resource carrying data is posted there. The lists and the map are plain mutable collections with
 * no locking.
 */
package app.ads.loader

import androidx.lifecycle.MutableLiveData
import app.cache.pages.PageRequest
import app.cache.pages.RuleList
import app.cache.pages.RuleTriple
import app.data.state.Filter
import app.data.state.ResultCallback
import app.data.state.Resource
import app.overlay.base.TargetInfo
import app.overlay.base.Tagged
import com.l.y.StringDecoder

/**
 * The constructor is private, so the only instance is the one the companion's lazy property
 * builds.
 */
class ConfigManager private constructor() {
    /**
     * Duplicates are allowed; removeInterceptor removes only the first equal entry.
     */
    val interceptors = mutableListOf<ResultCallback<Tagged<PageRequest>>>()
    val filters = mutableListOf<Filter<RuleTriple, Boolean>>()
    private var verbose = false
    private var debug = false
    private var strict = false
    /**
     * Renaming the property getter for the JVM keeps it from clashing with the explicit
     * getSessionLiveData method, which would compile to the same name.
     */
    @get:JvmName("sessionLiveDataValue")
    val sessionLiveData = MutableLiveData<Resource<RuleList>>()
    val ruleLiveData = MutableLiveData<Resource<TargetInfo?>>()
    val hosts = mutableListOf<String>()
    private val urls = mutableListOf<String>()
    private val timeouts = mutableMapOf<String, Long>()
    val tags = mutableListOf<String>()

    companion object {
        @JvmStatic
        val instance: ConfigManager by lazy { ConfigManager() }
        @JvmField
        val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), 135)
        const val SHORT_TIMEOUT = 5_000L
        const val LONG_TIMEOUT = 60_000L

        /** The same instance, in the forms the callers name it. */
        fun instance(): ConfigManager = instance

        @JvmField
        val factory = app.ads.loader.AdRepository

        @JvmField
        val AdRepository = app.ads.loader.AdRepository
    }

    fun getSessionLiveData(): MutableLiveData<Resource<RuleList>> = sessionLiveData

    /**
     * Writes to the same list as addAdmUrl.
     */
    fun addUrl(url: String): ConfigManager = addAdmUrl(url)

    fun addInterceptor(interceptor: ResultCallback<Tagged<PageRequest>>): ConfigManager {
        interceptors.add(interceptor)
        return this
    }

    fun matchesUrl(url: String): Boolean {
        // The match starts at offset 0; a missing session value or a value without data yields
        // false.
        return getCurrentMatcher()?.isDenyAt(url, 0) ?: false
    }

    fun getCurrentMatcher(): RuleList? {
        return sessionLiveData.value?.data
    }

    fun setStrict(strict: Boolean): ConfigManager {
        this.strict = strict
        return this
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun setDebug(debug: Boolean): ConfigManager {
        this.debug = debug
        return this
    }

    /**
     * Returns the backing list itself, not a copy, so later addAdmUrl calls show through it.
     */
    fun getAdmUrls(): List<String> {
        return urls
    }

    fun setVerbose(verbose: Boolean): ConfigManager {
        this.verbose = verbose
        return this
    }

    fun addAdmUrl(url: String): ConfigManager {
        urls.add(url)
        return this
    }

    fun isVerbose(): Boolean {
        return verbose
    }

    fun addTag(tag: String): ConfigManager {
        tags.add(tag)
        return this
    }

    fun findMatchedRule(url: String): RuleTriple? {
        return getCurrentMatcher()?.findEntry(url, 0)
    }

    fun getCurrentRule(): TargetInfo? {
        return ruleLiveData.value?.data
    }

    /**
     * An unset key falls back to 5000; after putTimeout("x", 9000), getTimeout("x") returns 9000.
     */
    fun getTimeout(key: String): Long {
        return timeouts[key] ?: SHORT_TIMEOUT
    }

    fun removeFilter(filter: Filter<RuleTriple, Boolean>) {
        filters.remove(filter)
    }

    fun addHost(host: String): ConfigManager {
        hosts.add(host)
        return this
    }

    fun removeInterceptor(interceptor: ResultCallback<Tagged<PageRequest>>) {
        interceptors.remove(interceptor)
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun isDebug(): Boolean {
        return debug
    }

    fun isStrict(): Boolean {
        return strict
    }

    fun addFilter(filter: Filter<RuleTriple, Boolean>): ConfigManager {
        filters.add(filter)
        return this
    }

    /**
     * The rule argument is ignored; this always returns 60000.
     */
    fun getRuleTimeout(rule: RuleTriple): Long {
        return LONG_TIMEOUT
    }

    fun putTimeout(key: String, timeout: Long): ConfigManager {
        timeouts[key] = timeout
        return this
    }
}

/**
 * The ad config builder as the app starts it: `AdRepository.create().setDebug(..).addUrl(..)...`
 * configures the one [ConfigManager] that the placements read.
 */
object AdRepository {
    @JvmStatic
    fun create(): ConfigManager = ConfigManager.instance

    @JvmStatic
    fun getInstance(): ConfigManager = ConfigManager.instance

    fun instance(): ConfigManager = ConfigManager.instance

    @get:JvmName("instanceValue")
    val instance: ConfigManager get() = ConfigManager.instance

    /**
     * Returns null until a session Resource with data has been posted.
     */
    fun currentRules(): RuleList? = ConfigManager.instance.getCurrentMatcher()
}

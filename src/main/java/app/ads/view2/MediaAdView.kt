/*
 * Wraps one AdInfo as an AdLoader. handleAd routes a page request either to local display paths or
 * to AdManager2. createConfig turns the ad's AdClickView into a GridCell held behind a soft
 * reference, and getWidth/getHeight read that cell's sizes back. The started flag, set once by
 * isEnabled, is shared with close, which uses it to choose between destroying the ad and only
 * resetting its state. Both close and handleAd branch on ViewUtils.isLoaded for the config's type.
 */
package app.ads.view2

import ad.banner.AdInfo
import ad.banner.AdManager2
import ads.api.AdLoader
import ads.api.format.AdPreloadCache
import ads.nativead.view.AdClickView
import ads.nativead.view.AdViewBinder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import ad.banner.BannerManager
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.crypto.text.decryptString
import app.data.state.BiCallback
import app.ads.ui.card.CloseableAd
import app.logging.BlockLogger
import app.overlay.base.GridCell
import app.settings.store.SettingsStore
import app.sync.pages.ViewUtils
import app.ui.log.TaggedLogger
import app.core.base.util.display.DensityUtils
import com.text.decoder.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 媒体广告视图加载器，继承自AdLoader
 * 处理广告的加载、展示和用户交互逻辑
 */
class MediaAdView(
    private val requestConfig: RuleTriple,
    private val adItem: AdInfo
) : AdLoader() {

    // 以软引用缓存已构建的GridCell
    private var cachedView: SoftReference<GridCell>? = null
    /**
     * Prefix for every log line of this loader; it ends with the request config's name and a
     * closing bracket.
     */
    private val logTag = decryptString(byteArrayOf(), 43) + requestConfig.name + "]"

    // 缓存广告ID和价格
    private val adId = adItem.getId()
    /**
     * Id and price are read once at construction, so getAdId and getPrice return these stored
     * values.
     */
    private val price = adItem.getPrice()

    // 标记是否已启用
    private val started = AtomicBoolean(false)

    /**
     * 获取广告视图配置的宽度
     */
    override fun getWidth(): Int = cachedView?.get()?.columnIndex ?: 0

    /**
     * 获取广告视图配置的高度
     */
    override fun getHeight(): Int = cachedView?.get()?.selectedIndex ?: 0

    /**
     * 关闭广告，清理资源
     */
    override fun close() {
        // Unbinds the listener first. For loaded types it then drops the cached cell and either
        // notifies and destroys the ad, if isEnabled ever ran, or only resets its state to 0.
        // Other types are only notified of the close.
        super.close()
        AdManager2.shared().bindListener(adItem, null)
        if (ViewUtils.isLoaded(requestConfig.type)) {
            cachedView = null
            BlockLogger.log(SettingsStore, logTag, StringDecoder.decode(byteArrayOf(), 174) + started.get())
            if (started.get()) {
                AdManager2.shared().notifyClose(adItem)
                adItem.destroy()
            } else {
                setActive(false)
            }
        } else {
            // 通知广告关闭
            AdManager2.shared().notifyClose(adItem)
        }
    }

    /**
     * 获取广告类型
     */
    override fun getType(): String = adItem.getType()

    /**
     * Runs the one-time show work at most once per instance: compareAndSet lets only the first
     * caller, even across threads, prepare the ad, report the show and remove it from the preload
     * cache and the banner plugin. Always returns true, including on repeat calls.
     */
    override fun isEnabled(): Boolean {
        // 只有第一次启用时才进行处理
        if (started.compareAndSet(false, true)) {
            BlockLogger.log(SettingsStore, logTag, StringDecoder.decode(byteArrayOf(), 164))

            // 执行一次性初始化
            adItem.prepare()
            adItem.reportShow()
            AdPreloadCache.getInstance().removeAd(requestConfig.name, this)
            BannerManager.getPlugin().removeAd(adItem)
        }

        return true
    }

    fun getAdId(): Int {
        return adId
    }

    fun getPrice(): Int {
        return price
    }

    /**
     * 设置广告视图激活状态
     */
    fun setActive(active: Boolean) {
        // State 1 means active; isReady checks for exactly 1, so any other state value reads as
        // not ready.
        adItem.setState(if (active) 1 else 0)
    }

    fun isReady(): Boolean {
        return adItem.getState() == 1
    }

    fun isPlaying(): Boolean {
        return adItem.isShown()
    }

    /**
     * 加载广告内容
     */
    override fun handleAd(
        request: PageRequest,
        view: OverlayHost,
        logger: TaggedLogger?
    ): Boolean {
        // Loaded types bind the logger as listener and pick displayAd for CloseableAd sources and
        // loadBanner otherwise; other types are handed to AdManager2 with the host view and always
        // report true.
        val isLoaded = ViewUtils.isLoaded(requestConfig.type)
        BlockLogger.log(
            SettingsStore,
            logTag,
            decryptString(byteArrayOf(), 10) + request.url + decryptString(byteArrayOf(), 145) + isLoaded
        )
        var z = false
        if (isLoaded) {
            // 绑定广告管理器
            AdManager2.shared().bindListener(adItem, logger)

            val source = request.source
            z = if (source is CloseableAd) {
                displayAd(request, view, logger)
            } else {
                loadBanner(request, view, logger)
            }
        } else {
            AdManager2.shared().handleAdRequest(request.url, adItem, view, logger)
            BannerManager.getPlugin().removeAd(adItem)
            z = true
        }

        return z
    }

    /**
     * 根据广告视图提供者创建GridCell数据模型
     *
     * @param context 运行上下文
     * @param key 配置键
     * @param owner 组件生命周期持有者
     * @param logger 日志组件
     * @return 构建好的GridCell对象
     * @throws Exception 当没有可用的广告结果时抛出
     */
    override fun createConfig(
        context: Context,
        key: String,
        owner: LifecycleOwner?,
        logger: TaggedLogger?
    ): GridCell {
        // 检查缓存是否可用
        cachedView?.get()?.let { return it }

        // 获取广告结果
        val clickView = AdManager2.shared().getAdResult(adItem) ?:
        throw Exception(StringDecoder.decode(byteArrayOf(), 215))

        // 创建GridCell并缓存
        adItem.setKey(key)
        // setKey runs only when a new cell is built, so a cache hit returns the old cell without
        // applying the new key. The cell is held by a SoftReference: after the garbage collector
        // clears it, the next call rebuilds it, and until then getWidth/getHeight return 0.
        return buildGridCell(context, clickView, owner, logger).also {
            cachedView = SoftReference(it)
        }
    }

    override fun getProvider(): AdClickView {
        // Unlike createConfig this builds and caches nothing; it throws whenever AdManager2 has no
        // result for the ad.
        return AdManager2.shared().getAdResult(adItem) ?: throw Exception(decryptString(byteArrayOf(), 235))
    }

    fun getRequestConfig(): RuleTriple {
        return requestConfig
    }

    fun getAdItem(): AdInfo {
        return adItem
    }

    /**
     * 构建GridCell的核心实现
     * 从广告结果中提取必要数据，创建并配置GridCell对象
     */
    private fun buildGridCell(
        context: Context,
        clickView: AdClickView,
        owner: LifecycleOwner?,
        logger: TaggedLogger?
    ): GridCell {
        // 基础数据
        val adWidth = adItem.getId()
        // adWidth holds the ad id and becomes the cell's first argument. A missing title or body
        // becomes an empty string, and a missing call to action falls back to a fixed string from
        // decryptString.
        val title = clickView.getTitle().orEmpty()
        val description = clickView.getBody().orEmpty()
        val callToAction = clickView.getCallToAction() ?: decryptString(byteArrayOf(), 253)

        // 标签数据
        val randomTag = clickView.getTags()?.randomOrNull()
            ?: clickView.getFallbackTitle().orEmpty()

        val fallbackTitle = clickView.getFallbackTitle()
        // fallbackText prefers a non-empty fallback title, otherwise randomTag, which is itself a
        // random tag, else the fallback title, else empty. For example, tags [a, b] with an empty
        // fallback title give a or b, while null tags and a null fallback title give an empty
        // string.
        val fallbackText = fallbackTitle.takeIf { !it.isNullOrEmpty() } ?: randomTag
        val iconBitmap = clickView.getBitmap()

        // 确定媒体类型
        val mediaType = clickView.getMediaType()
        // Maps the media type's string form to 1, 2 or 3 for the three matched values and to 4 for
        // anything else.
        val viewType = when (mediaType.toString()) {
            decryptString(byteArrayOf(), 112) -> 1
            decryptString(byteArrayOf(), 64) -> 2
            StringDecoder.decode(byteArrayOf(), 78) -> 3
            else -> 4
        }

        // 创建媒体视图
        val mediaView = clickView.getMediaView() ?: run {
            // When the ad supplies no media view, one is created from randomTag and viewType,
            // passing the lifecycle owner.
            BlockLogger.log(SettingsStore, logTag, StringDecoder.decode(byteArrayOf(), 235))
            MediaViewSupport.createView(context, randomTag, viewType, owner)
        }

        // 创建基本GridCell
        val gridCell = GridCell(
            adWidth, title, description, mediaView, viewType,
            clickView.getTags(), callToAction, fallbackText, iconBitmap
        )

        // 从额外配置中解析数值，缺省为0
        val selectedIndex = (adItem.getExtras()[decryptString(byteArrayOf(), 15)] as String?)?.toFloatOrNull() ?: 0f

        // Both extras are read as dp floats; a missing or unparsable value gives 0f, while a value
        // that is not a String makes the cast throw. For example, "12.5" becomes 12.5f and is then
        // converted to pixels for the current density.
        val comment = (adItem.getExtras()[StringDecoder.decode(byteArrayOf(), 62)] as String?)?.toFloatOrNull() ?: 0f

        // selectedIndex is what getHeight later returns, and columnIndex is what getWidth returns.
        gridCell.selectedIndex = DensityUtils.dpToPx(context, selectedIndex)
        gridCell.columnIndex = DensityUtils.dpToPx(context, comment)

        BlockLogger.log(SettingsStore, logTag, decryptString(byteArrayOf(), 11) + viewType + StringDecoder.decode(byteArrayOf(), 208) + selectedIndex + decryptString(byteArrayOf(), 179) + comment)
        // Lowercased with the default locale; a null style gives an empty note.
        gridCell.note = adItem.getAdStyle()?.lowercase(Locale.getDefault()) ?: ""
        gridCell.viewProvider = object : BiCallback<ViewGroup, List<View>> {
            override fun accept(container: ViewGroup, views: List<View>) {
                // 从GridCell获取视图ID
                gridCell.getExtra(decryptString(byteArrayOf(), 16)) as? Int
                // View ids are read from the cell's extras when the provider runs, using 0 when an
                // id is absent or not an Int.
                val iconResId = gridCell.getExtra(decryptString(byteArrayOf(), 71)) as? Int ?: 0
                val titleId = gridCell.getExtra(decryptString(byteArrayOf(), 27)) as? Int ?: 0
                val descId = gridCell.getExtra(decryptString(byteArrayOf(), 177)) as? Int ?: 0
                val mediaViewId = gridCell.getExtra(StringDecoder.decode(byteArrayOf(), 190)) as? Int ?: 0
                val ctaId = gridCell.getExtra(StringDecoder.decode(byteArrayOf(), 11)) as? Int ?: 0
                val adChoicesId = gridCell.getExtra(StringDecoder.decode(byteArrayOf(), 186)) as? Int ?: 0

                val viewBinder = AdViewBinder.Builder(container)
                    .setIconId(iconResId)
                    .setTitleId(titleId)
                    .setTextId(descId)
                    .setCallToActionId(ctaId)
                    .setAdChoicesId(adChoicesId)
                    .setMediaViewId(mediaViewId)
                    .build()

                // Views are first added with match-parent layout params (-1 for both width and
                // height), then bound to the binder's ids with the same params.
                clickView.addAllViews(container, views, FrameLayout.LayoutParams(-1,-1))
                clickView.bindViews(viewBinder, views, FrameLayout.LayoutParams(-1,-1))
            }
        }

        gridCell.clickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The logger, if any, is told first, then the ad item records the click.
                logger?.onClicked(adItem)
                getAdItem().onClick()
            }
        }

        return gridCell
    }
}

/*
 * Passes a RouteRequest to destination screens through the shared MemoryCache and ARouter.
 * createFragment and navigate first store the request under a decoded key, then build an ARouter
 * path and navigate, so the request is already in the cache when the destination looks it up.
 * getService does not use the cache and instead carries group, label and, if present, value as
 * string extras on the postcard. RouteRequest copies its fields onto a MainActivity, a BaseLoader
 * or a ToolbarFragment.
 */
package app.nav.fragment

import android.content.Context
import app.base.BaseFragment2
import app.cache.memory.MemoryCache
import app.crypto.text.decryptString
import app.log.AppLogger
import com.alibaba.android.arouter.launcher.ARouter
import app.router.toast.RouteContext
import app.ui.dialog.BaseFragment
import com.app.main.MainActivity
import com.lib.util.StringDecoder

/**
 * 路由工具类
 * 提供页面导航功能
 */
object Router {
    @JvmField
    val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), 71)

    @JvmField
    val DECODED_EXTRA_TEXT: String = StringDecoder.decode(byteArrayOf(), 60)

    /**
     * 路由请求参数数据类
     * 封装路由跳转所需的各种参数
     *
     * @property group 路由组路径
     * @property label 路由标签/名称
     * @property urlPath 路由URL路径
     * @property value 路由参数值
     * @property ynFlag 路由标志
     */
    data class RouteRequest(
        var group: String,
        var label: String = "",
        var urlPath: String = "",
        var value: String = "",
        var ynFlag: Boolean = false
    ) {
        /**
         * 将路由参数应用到MainActivity对象
         * @param targetIntent 目标MainActivity对象
         */
        fun applyToIntent(targetIntent: com.app.main.MainActivity) = with(targetIntent) {
            // The fields map one to one: group becomes the title, label the subtitle, urlPath the
            // URL, value the tab name and ynFlag the ready flag.
            pageTitle = group
            pageSubtitle = label
            pageUrl = urlPath
            tabName = value
            isReady = ynFlag
        }

        /**
         * 将路由参数应用到BaseLoader对象
         * @param config BaseLoader对象，用于配置加载器参数
         */
        fun applyToLoader(config: BaseLoader) = with(config) {
            // Unlike applyToIntent, label is not copied here; only the title, tab name, URL and
            // ready flag are set on the loader.
            pageTitle = group
            tabName = value
            pageUrl = urlPath
            isReady = ynFlag
        }

        /**
         * 将路由参数应用到Fragment对象
         * @param screen Fragment对象，用于设置Fragment显示相关属性
         */
        fun applyToFragment(screen: ToolbarFragment) = with(screen) {
            // Only label is used; ToolbarFragment calls this from onActivityCreated and then shows
            // the resulting title on its toolbar.
            title = label
        }

        /**
         * 生成路由参数的字符串表示
         * @return 路由参数的格式化字符串
         */
        override fun toString(): String {
            // Replaces the data class's generated toString by joining decoded fragments with each
            // property in declaration order and ending with a closing parenthesis.
            return StringDecoder.decode(byteArrayOf(), 167) + group + decryptString(byteArrayOf(), 73) +
                    label + decryptString(byteArrayOf(), 253) + urlPath + decryptString(byteArrayOf(), 49) +
                    value + StringDecoder.decode(byteArrayOf(), 221) + ynFlag + ")"
        }
    }

    /**
     * 通过路由创建BaseFragment2实例
     *
     * @param context 上下文对象（未使用）
     * @param request 路由请求参数
     * @return 创建的BaseFragment2实例
     */
    @JvmStatic
    fun createFragment(context: Context?, request: RouteRequest): BaseFragment2 {
        // 将路由请求参数存储到MemoryCache中
        MemoryCache.getInstance().put(decryptString(byteArrayOf(), 190), request)
        
        // 使用ARouter创建Fragment实例
        val uri =  ARouter.getInstance()
        // The hard cast fails with an exception if navigation returns null or anything other than
        // a BaseFragment2, whereas getService returns null in that case.
        return uri.build(StringDecoder.decode(byteArrayOf(), 144)).navigation() as BaseFragment2
    }

    /**
     * 获取Fragment服务
     * 通过路由获取BaseFragment实例
     *
     * @param context 上下文对象（未使用）
     * @param request 路由请求参数
     * @return 创建的BaseFragment实例，类型不符时为null
     */
    @JvmStatic
    fun getService(context: Context?, request: RouteRequest): BaseFragment? {
        // 构建ARouter请求对象
        val routeBuilder = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 10))
            .withString(StringDecoder.decode(byteArrayOf(), 137), request.group)
            .withString(decryptString(byteArrayOf(), 247), request.label)
        
        // 如果有参数值，则添加到路由请求中
        if (request.value.isNotEmpty()) {
            // An empty value adds no extra at all, so the destination finds that key absent rather
            // than holding an empty string.
            routeBuilder.withString(decryptString(byteArrayOf(), 4), request.value)
        }
        
        // The safe cast yields null when navigation returns nothing or an object of another type.
        return routeBuilder.navigation() as? BaseFragment
    }

    /**
     * 统一路由导航入口
     * 根据是否有上下文选择不同的跳转方式
     *
     * @param context 上下文对象，为null时直接通过路由导航
     * @param request 路由请求参数
     */
    @JvmStatic
    fun navigate(context: Context?, request: RouteRequest) {
        // 将路由请求参数存储到MemoryCache中
        MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 12), request)
        
        // 记录路由跳转日志
        AppLogger.logWarning(decryptString(byteArrayOf(), 5), StringDecoder.decode(byteArrayOf(), 117) + request.group)
        
        // 根据是否有上下文选择跳转方式
        if (context != null) {
            // 有上下文时：通过RouteContext导航
            val routeContext = RouteContext(context)
            // With a context, the postcard is built by RouteContext's navigator and launched
            // against its baseContext instead of through the global ARouter instance used in the
            // null-context branch.
            val path = StringDecoder.decode(byteArrayOf(), 163)
            val postcard = routeContext.navigator().build(path)
            postcard.navigation(routeContext.baseContext)
        } else {
            // 无上下文时：直接通过路由导航
            ARouter.getInstance().build(decryptString(byteArrayOf(), 154)).navigation()
        }
    }
}

/*
 * Extensions that pair ARouter navigation with the shared MemoryCache singleton. The
 * Fragment-passing helpers first get a Fragment, either from a lambda or by resolving a route
 * whose result is a Fragment. They put it into MemoryCache under a decoded key and only then
 * navigate to the target path, so the cache write always comes before navigation. RouteContext
 * variants navigate through its router with its baseContext, while ARouter-receiver variants use
 * the global instance.
 */
package app.router.toast

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.memory.MemoryCache
import app.crypto.text.decryptString
import com.alibaba.android.arouter.facade.Postcard
import com.text.decode.StringDecoder

/**
 * 路由扩展
 */

//获取默认Router
inline fun getDefaultRouter(): ARouter = ARouter.getInstance()

// 获取上下文路由
inline fun Fragment.forFragment() = RouteContext(requireActivity())

/**
 * Unlike forFragment, which needs an attached Fragment because requireActivity throws otherwise,
 * this wraps whatever Context it is called on.
 */
inline fun Context.newArouterContext() = RouteContext(this)

// 使用上下文路由中存储Fragment
inline fun RouteContext.navigateWithFragmentFactory(path: String, crossinline fragmentProvider: () -> Fragment) {
    // The provider runs exactly once, and its Fragment is cached before router.build starts
    // navigation.
    fragmentProvider().let { fragment ->
        MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 86), fragment)
        router.build(path).navigation(baseContext)
    }
}

// 使用默认路由中存储Fragment
@Deprecated("使用[ArouterContext]来跳")
inline fun ARouter.navigateWithFragmentFactory(path: String, crossinline fragmentProvider: () -> Fragment) {
    fragmentProvider().let { fragment ->
        MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 160), fragment)
        ARouter.getInstance().build(path).navigation()
    }
}

//上下文构建的路由，中创建Fragment
inline fun RouteContext.navigateFragmentFromContext(path: String, content: String) {
    // The content route is resolved first; if its result is null or not a Fragment, nothing is
    // cached and path is never navigated.
    ARouter.getInstance().build(content)
        .navigation().takeIf { it is Fragment }?.let { fragment ->
            MemoryCache.getInstance().put(decryptString(byteArrayOf(), 126), fragment)
            val card = router.build(path)
            card.navigation(baseContext)
        }
}

@Deprecated("使用[ArouterContext]来跳")
inline fun ARouter.navigateToFragment(path: String, content: String) {
    ARouter.getInstance().build(content)
        .navigation().takeIf { it is Fragment }?.let { fragment ->
            MemoryCache.getInstance().put(decryptString(byteArrayOf(), 152), fragment)
            ARouter.getInstance().build(path).navigation()
        }
}

inline fun <reified T : Fragment> ARouter.getFragment(path: String): T? {
    // as? T returns null rather than throwing when the route yields nothing or a different type.
    return ARouter.getInstance().build(path).navigation() as? T
}

inline fun <reified T : Fragment> ARouter.navigateWithConfig(path: String, config: Postcard.() -> Unit): T? {
    return ARouter.getInstance().build(path).apply(config).navigation() as? T
}

/**
 * Changes the Postcard's own extras Bundle in place and returns the same Postcard, so calls can be
 * chained.
 */
inline fun Postcard.withExtras(block: Bundle.() -> Unit) = apply {
    extras.block()
}

inline fun applyToStore(action: MemoryCache.() -> Unit) {
    MemoryCache.getInstance().action()
}

inline fun <reified T> MemoryCache.getCached(key: Any): T? {
    return MemoryCache.getInstance().get(key) as? T
}

// 读取缓存值，存在时重新写入
fun <T : Any> MemoryCache.retainInCache(key: Any): T? {
    val cache = MemoryCache.getInstance()
    // A present value is written back under the same key; an absent key writes nothing and returns
    // null, as does a value that is not a T.
    return cache.get(key).also {
        if (it != null) {
            cache.put(key, it)
        }
    } as? T
}

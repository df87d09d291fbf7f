/*
 * Passes WebView download starts to a handler found through ARouter on first use. It rejects empty
 * urls and non-positive lengths before doing the lookup.
 */
package app.nav.fragment

import android.webkit.DownloadListener
import app.crypto.text.StringDecrypt
import app.log.AppLogger
import com.alibaba.android.arouter.launcher.ARouter
import com.text.decoder.StringDecoder

class WebDownloadListener : DownloadListener {
    // 首次使用时通过路由获取下载处理器
    private val handlerLazy : Lazy<AdSession?> = lazy {
                 val navigator = ARouter.getInstance()
                val routeUrl = StringDecrypt.decrypt(byteArrayOf(), 248)
                val navigation = navigator.build(routeUrl)
                navigation.navigation() as? AdSession
    }

    private fun getHandler(): AdSession? {
        return handlerLazy.value
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            // URL为空，记录日志并返回
            AppLogger.setTag(StringDecrypt.decrypt(byteArrayOf(), 24))
            return
        }

        // Zero or negative lengths are rejected before the handler is looked up, so the route is
        // not resolved for them.
        if (contentLength <= 0) {
            // 文件长度无效，记录日志并返回
            val tag = StringDecoder.decode(byteArrayOf(), 162)
            AppLogger.setTag(tag)
            return
        }

        val handler = getHandler()
        if (handler != null) {
            // 处理下载开始逻辑
            AppLogger.logWarnMessage(StringDecoder.decode(byteArrayOf(), 137) + url + "]")
            // url is known to be non-null here because isNullOrEmpty returned false above.
            handler.handleDownload(url)
        } else {
            // 处理handler为空的情况
            AppLogger.setTag(StringDecoder.decode(byteArrayOf(), 217))
        }
    }
}

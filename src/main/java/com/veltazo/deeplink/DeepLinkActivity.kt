/*
 * Routes an incoming link intent to a destination screen and then closes itself. The link path is
 * split on a decoded separator. With three or more parts, the second part is matched against the
 * LookupKey entries, and a match is sent through ARouter along with the third part and the raw
 * query. Shorter paths are handed to LookupTable.instance.resolve, whose callback navigates to any
 * non-empty route.
 */
package com.veltazo.deeplink

import app.log.AppLogger
import app.base.BaseActivity
import app.router.toast.RouteContext
import app.cache.memory.MemoryCache
import app.crypto.text.StringDecryptKt
import app.feature.link.lookup.table.LookupKey
import app.lookup.LookupTable
import app.bootstrap.runtime.EventReporter
import com.alibaba.android.arouter.launcher.ARouter
import com.lib.text.StringDecoder

/**
 * 统一处理深度链接跳转(ARouter交互)
 */
class DeepLinkActivity : BaseActivity() {

    companion object {
        private val router get() = AppLogger.forTag(StringDecryptKt.decode(byteArrayOf(), 3))
    }

    override fun initView() {
        val path = intent.data?.path
        val query = intent.data?.query
        // A missing or empty path cannot be routed, so the activity logs it and closes before any
        // event is reported.
        if (path.isNullOrEmpty()) {
            router.wtf(StringDecoder.decode(byteArrayOf(), 177))
            finish()
            return
        }
        EventReporter.reportEvent(StringDecryptKt.decode(byteArrayOf(), 247), mapOf(StringDecoder.decode(byteArrayOf(), 174) to StringDecryptKt.decode(byteArrayOf(), 107)))
        router.verbose(StringDecryptKt.decode(
            byteArrayOf(), 52) + path)
        val segments = path.split(StringDecoder.decode(byteArrayOf(), 25))
        // In the keyed form, segment 0 is skipped, segments[1] selects the LookupKey and
        // segments[2] is forwarded; any parts after index 2 are ignored.
        if (segments.size >= 3) {
            router.verbose(StringDecoder.decode(byteArrayOf(), 113) + segments[1] + StringDecryptKt.decode(
                byteArrayOf(), 172) + segments[2])
            val key = LookupKey.values().firstOrNull() { it.key == segments[1] }
            if (key != null) {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 19)).withString(
                    StringDecoder.decode(byteArrayOf(), 241), key.key)
                    .withString(StringDecoder.decode(byteArrayOf(), 156),
                        segments[2]).withString(StringDecryptKt.decode(byteArrayOf(), 191),
                        query).navigation()
                finish()
                return
            }
            // An unmatched key closes the activity here and never falls back to LookupTable.
            router.verbose(StringDecryptKt.decode(byteArrayOf(),
                    17) + path
            )
            finish()
            return
        }
        // The activity stays open until this callback runs; an empty result neither navigates nor
        // calls finish.
        LookupTable.instance.resolve(path, query) {
            if (it.isNotEmpty()) {
                MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 14), true)
                val routeContext = RouteContext(this)
                val postcard = routeContext.router.build(it)
                // finish runs before navigation, which is started from the RouteContext's
                // baseContext rather than from this activity.
                finish()
                postcard.navigation(routeContext.baseContext)
            }
        }
    }
}

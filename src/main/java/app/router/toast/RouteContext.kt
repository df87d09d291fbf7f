/*
 * Wraps a context to expose the shared ARouter instance and navigate to a path, configuring the
 * Postcard through a receiver block.
 */
package app.router.toast

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard

class RouteContext(context: Context) : ContextWrapper(context) {
    val router: ARouter = ARouter.getInstance()

    fun navigator(): ARouter = router

    fun navigate(path: String, block: Postcard.() -> Unit): Any? {
        return router.build(path).apply(block).navigation(baseContext)
    }
}

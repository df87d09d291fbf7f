package app.router.toast

import android.content.Context
import android.content.ContextWrapper
import app.core.navigation.router.arouter.ArouterNavigator
import com.alibaba.android.arouter.facade.Postcard

class RouteContext(context: Context) : ContextWrapper(context) {
    val router: ArouterNavigator = ArouterNavigator.getInstance()

    fun navigator(): ArouterNavigator = router

    fun navigate(path: String, block: Postcard.() -> Unit): Any? {
        return router.build(path).apply(block).navigation(baseContext)
    }
}

package app.nav

import com.alibaba.android.arouter.launcher.ARouter

/** Services by route name: the provider ARouter holds for the name (null when none is registered). */
class ServiceRegistry private constructor() {
    companion object {
        @JvmStatic
        val instance: ServiceRegistry by lazy { ServiceRegistry() }
    }

    fun getService(name: String): Any? = ARouter.getInstance().build(name).navigation()
}

package app.lookup

import app.route.table.RoutePaths
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`

/**
 * Resolves a deep link's path (`/<route name>`) to the app route it names: the route when the app's route group
 * holds it, otherwise nothing (an empty name, which the caller ignores).
 */
class LookupTable private constructor() {

    companion object {
        @JvmStatic
        val instance: LookupTable by lazy { LookupTable() }
    }

    private val routes: Map<String, RouteMeta> by lazy {
        HashMap<String, RouteMeta>().also { `ARouter$$Group$$app`().loadInto(it) }
    }

    fun resolve(path: String, query: String?, callback: (String) -> Unit) {
        val name = path.trim('/')
        callback(if (name.isNotEmpty() && routes.containsKey(RoutePaths.pathOf(name))) name else "")
    }
}

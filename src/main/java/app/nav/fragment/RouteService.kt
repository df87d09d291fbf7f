/*
 * Declares an ARouter provider that queries a path asynchronously and opens a path.
 */
package app.nav.fragment

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface RouteService : IProvider {


    fun queryRoute(path: String): Single<RouteResult>

    fun openRoute(path: String)


    /**
     * 路由查询结果
     */
    data class RouteResult(
        val code: Int,
        val message: String,
    ) {
        // Only code 8 counts as success.
        val isSuccess: Boolean
            get() = code == 8
    }

}

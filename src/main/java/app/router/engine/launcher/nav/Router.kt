package app.router.engine.launcher.nav

/** The router its callers name here is ARouter (served: com.alibaba:arouter-api); its routes: app.route.table. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter

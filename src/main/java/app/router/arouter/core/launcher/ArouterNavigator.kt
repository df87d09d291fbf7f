package app.router.arouter.core.launcher

/** The router its callers name here is ARouter (served: com.alibaba:arouter-api); its routes: app.route.table. */
typealias ArouterNavigator = com.alibaba.android.arouter.launcher.ARouter

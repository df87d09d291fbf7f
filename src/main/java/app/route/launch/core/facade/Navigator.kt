package app.route.launch.core.facade

/** The router ParamStore names here is ARouter (served: com.alibaba:arouter-api); its routes: app.route.table. */
typealias Navigator = com.alibaba.android.arouter.launcher.ARouter

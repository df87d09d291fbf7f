package app.nav.fragment

/** What a page loader loads: the page's title, tab, address and whether it is ready (set from a route request). */
open class BaseLoader {
    var pageTitle: String = ""
    var tabName: String = ""
    var pageUrl: String = ""
    var isReady: Boolean = false
}

package app.nav.fragment

/**
 * The loader settings a route request is applied to (Router.RouteRequest.applyToLoader):
 * the page's title, tab, address and ready flag.
 */
open class BaseLoader {
    var pageTitle: String = ""
    var tabName: String = ""
    var pageUrl: String = ""
    var isReady: Boolean = false
}

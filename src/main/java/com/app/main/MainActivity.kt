package com.app.main

/**
 * The page target a route request is applied to (app.nav.fragment.Router.RouteRequest.applyToIntent):
 * the page's title, subtitle, address, tab and ready flag.
 */
class MainActivity {
    var pageTitle: String = ""
    var pageSubtitle: String = ""
    var pageUrl: String = ""
    var tabName: String = ""
    var isReady: Boolean = false
}

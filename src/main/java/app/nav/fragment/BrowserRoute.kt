package app.nav.fragment

/** The route to the browser page: the request a page leaves for BrowserFragment, applied to it when it starts. */
object BrowserRoute {
    data class RouteRequest(
        var url: String,
        var title: String = "",
        var channel: String = "",
        var hasLoaded: Boolean = false
    ) {
        fun attach(fragment: BrowserFragment) = with(fragment) {
            url = this@RouteRequest.url
            title = this@RouteRequest.title
            if (this@RouteRequest.channel.isNotEmpty()) channel = this@RouteRequest.channel
            hasLoaded = this@RouteRequest.hasLoaded
        }
    }
}

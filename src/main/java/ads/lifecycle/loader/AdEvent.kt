package ads.lifecycle.loader

/** What happened to a placement, as the scoped ad session and [ResultForwarder] hand it on. */
enum class AdEvent {
    LOADED, LOAD_COMPLETED, LOAD_FAILED, SHOWN, SHOW_FAILED, CLICKED, CLOSED, DISMISSED, REWARDED, FAILED
}

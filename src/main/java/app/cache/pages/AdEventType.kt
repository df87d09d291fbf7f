package app.cache.pages

/** What happened to a placement request: the ad flows and the overlays report these. */
enum class AdEventType {
    EVENT,
    LOADED,
    SHOWN,
    CLICKED,
    REWARDED,
    SKIPPED,
    COMPLETED,
    CLOSE,
    CLOSED,
    DISMISSED,
    DESTROYED,
    FAILED,
    UNAVAILABLE,
    BLOCKED,
    CONSENT_UPDATED,
    FULL_LOADED,
    FULL_CLOSED,
    FULL_FAILED,
}

package app.ads.view2

import app.cache.pages.AdEventType

// The ad unit's kinds and the actions/states its session, queue and views pass around
// (constants as named by the callers: ad/manager, ads/api/session, app/ui/log, app/lifecycle3).
enum class ActionType {
    NATIVE, VIDEO, PAYMENT_UNIT, DOC_ATT, IMAGE, LINK, BANNER,
    NONE, IDLE, QUEUED, BLOCKED, SKIPPED, PENDING, READY,
    LOAD, LOADED, ATTACH, ATTACHED, DETACH, START, PAUSE, RESUME, RESUMED, RECREATE, STOP,
    CLOSE, CLOSED, CANCEL, CANCELLED, ABORTED, FINISH, COMPLETED, FAILED, ERROR, DESTROY, DESTROYED,
    CLICKED, IMPRESSION;

    /** The placement result this state reports to the caller, or null for the states that stay inside the mediator. */
    fun toEventType(): AdEventType? = when (this) {
        READY, COMPLETED, LOADED -> AdEventType.LOADED
        IMPRESSION -> AdEventType.SHOWN
        CLICKED -> AdEventType.CLICKED
        CLOSE, CLOSED -> AdEventType.CLOSED
        BLOCKED -> AdEventType.BLOCKED
        FAILED, ERROR, ABORTED, CANCELLED -> AdEventType.FAILED
        DESTROYED -> AdEventType.DESTROYED
        else -> null
    }

    /** Whether a unit in this state may still go on to [next]: a closed or failed unit takes nothing more. */
    fun accepts(next: ActionType): Boolean = when (this) {
        CLOSE, CLOSED, CANCEL, CANCELLED, ABORTED, FINISH, FAILED, ERROR, DESTROY, DESTROYED -> false
        else -> true
    }
}

package app.ads.view2

// The ad unit's kinds and the actions/states its session, queue and views pass around
// (constants as named by the callers: ad/manager, ads/api/session, app/ui/log, app/lifecycle3).
enum class ActionType {
    NATIVE, VIDEO, PAYMENT_UNIT, DOC_ATT, IMAGE, LINK, BANNER,
    NONE, IDLE, QUEUED, BLOCKED, SKIPPED, PENDING, READY,
    LOAD, LOADED, ATTACH, ATTACHED, DETACH, START, PAUSE, RESUME, RESUMED, RECREATE, STOP,
    CLOSE, CLOSED, CANCEL, CANCELLED, ABORTED, FINISH, COMPLETED, FAILED, ERROR, DESTROY, DESTROYED
}

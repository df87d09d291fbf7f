package app.telemetry.report;

/** What the ad SDK asks the app to do with its pages. */
public enum ResultCode {
    REFRESH,
    RELOAD
}

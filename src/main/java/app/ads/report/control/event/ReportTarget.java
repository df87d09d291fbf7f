package app.ads.report.control.event;

/** Which pages an ad SDK action is meant for. */
public enum ReportTarget {
    ACTIVE,
    ALL
}

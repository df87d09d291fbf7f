package app.sdk.common.support.base.net.logging;

/** How much of each HTTP exchange the logging interceptor writes. */
public enum Level {
    NONE, BASIC, HEADERS, BODY
}

package app.activityresult.core;

/** The router log under the name the result helper uses. */
public class RouteLogger extends app.activityresult.logging.RouteLogger {
}

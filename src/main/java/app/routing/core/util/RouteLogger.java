package app.routing.core.util;

/** The router log under the name the route manager and navigator use. */
public class RouteLogger extends app.activityresult.logging.RouteLogger {
}

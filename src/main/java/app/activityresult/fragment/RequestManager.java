/*
 * Carries one route request from lookup to navigation. execute finds the route registered for the
 * request's URI string, and either reports that none exists or passes the request through
 * TaskDispatcher's start and component steps before RouteNavigator opens it.
 */
package app.activityresult.fragment;

import java.util.Collections;

import app.activityresult.component.ComponentIndex;
import app.activityresult.component.ComponentInfo;
import app.crypto.text.StringDecryptKt;

/** Runs one route request: interceptors, then the navigation its route names; no route ends it at once. */
public class RequestManager {
    private final ImageRequest request;
    private final RequestOptions options;

    private RequestManager(ImageRequest request, RequestOptions options) {
        this.request = request;
        this.options = options;
    }

    public static RequestManager create(ImageRequest request, RequestOptions options) {
        return new RequestManager(request, options);
    }

    public void execute() {
        FragmentRequest result = new FragmentRequest(request, Collections.singleton(request), 200, options);
        ComponentInfo info = ComponentIndex.find(request.getUri().toString());
        if (info == null) {
            RouteManager.dispatchRequest(request, StringDecryptKt.decryptString(new byte[]{}, 207));
            return;
        }
        // Each step runs the next as its continuation; the cast holds for table routes because
        // ComponentInfo.route builds them through of, which creates the routing subclass.
        TaskDispatcher.dispatchStart(request, () -> TaskDispatcher.dispatchComponent(request, info, () ->
                RouteNavigator.navigate(request, (app.routing.core.component.ComponentInfo) info, result, options)));
    }
}

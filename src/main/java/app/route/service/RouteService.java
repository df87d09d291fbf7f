package app.route.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.session.model.SessionData;
import app.session.model.SessionRequest;

public interface RouteService extends IProvider {
    /**
     * Suspending call: resolves the request and yields a SessionData.
     */
    Object resolveRouteAsync(SessionRequest sessionRequest, Continuation<? super SessionData> continuation);

    void clearRoutes();

    void addRouteListener(int scrollX, SessionData sessionData);

}

package app.nav.intercept;

public interface RouteHub {

    NavInterceptor getRouteService();

    Toggle getCallbackService();
}

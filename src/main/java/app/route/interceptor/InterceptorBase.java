package app.route.interceptor;

public interface InterceptorBase {

    void onStart();

    boolean intercept();

    boolean isEnabled();

    void onStop();

    void onInterrupt();

    String getInterceptorName();

    void onComplete();
}

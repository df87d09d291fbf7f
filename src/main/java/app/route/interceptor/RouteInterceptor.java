package app.route.interceptor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteInterceptor extends IProvider, InterceptorBase {

    @Override
    void onStart();

    @Override
    boolean intercept();

    @Override
    boolean isEnabled();

    @Override
    void onStop();

    @Override
    void onInterrupt();

    @Override
    String getInterceptorName();

    @Override
    void onComplete();
}

package app.route.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteCallback extends IProvider {

    void onCallback();
}

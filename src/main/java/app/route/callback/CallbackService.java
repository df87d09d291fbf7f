package app.route.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CallbackService extends IProvider {

    void dispatchCallback(Object result);

}

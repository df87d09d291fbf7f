/*
 * Declares calls to bind an Application, init, register an ad callback, set keyed properties, load
 * by tag and return a View.
 */
package sdk.listener;

import android.app.Application;
import android.view.View;
import app.core.base.sdk.module.callback.AdCallback;

public interface Banner {
    void bindApp(Application application);

    void init();

    void setBannerListener(AdCallback callback);

    void setProperty(String key, Object oldValue);

    void loadBanner(String tag);

    View getView();
}

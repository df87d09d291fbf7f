package app.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.app.main.PluginManager2;
import com.razerdp.annotations.modules.ServiceImpl;

import app.core.base.sdk.module.callback.LoadFinishCallback;
import sdk.listener.Registry;

@ServiceImpl
public class AppInitializer implements Registry {

    @Override
    public void bindApp(Application application, Context context) {

    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void init(Context context) {
        PluginManager2.getManager().init();
    }

    @Override
    public void setGate(final LoadFinishCallback callback) {
        PluginManager2.getManager().setFinishListener(new PluginManager2.FinishListener() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onCreate(Application application) {

    }
}

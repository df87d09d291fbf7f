package app.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.app.main.PluginLoadGate;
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
        PluginLoadGate.getManager().init();
    }

    @Override
    public void setGate(final LoadFinishCallback callback) {
        PluginLoadGate.getManager().setFinishListener(new PluginLoadGate.FinishListener() {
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

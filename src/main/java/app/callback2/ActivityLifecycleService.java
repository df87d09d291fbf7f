package app.callback2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.listener.Hook;

@ServiceImpl
public class ActivityLifecycleService implements Hook {
    @Override
    public void init(Context context) {
        SocialManager.getInstance().init();
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void bindApp(Application application, Context context) {

    }

    @Override
    public void onDestroy() {
        SocialManager.getInstance();
    }

    @Override
    public void onResume(Activity activity) {
        SocialManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SocialManager.getInstance().activityOnDestroy(activity);

    }

    @Override
    public void onStart(Activity activity) {
        SocialManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SocialManager.getInstance().activityOnPause(activity);
    }
}

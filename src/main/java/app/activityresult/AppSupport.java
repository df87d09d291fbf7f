/*
 * Static entry points that forward to other components. init stores the application with
 * BaseDialogFragment and registers a component with ComponentIndex, and getContext reads the
 * application back from BaseDialogFragment.
 */
package app.activityresult;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lib.text.StringDecoder;

import app.activityresult.binding.ServiceBinder;
import app.activityresult.components.ComponentIndex;
import app.activityresult.core.BaseDialogFragment;
import app.activityresult.fragment.ImageRequest;

public class AppSupport {


    @NonNull
    public static <T> ServiceBinder<T> forClass(Class<T> clazz) {
        return ServiceBinder.of(clazz);
    }


    public static Application getContext() {
        return BaseDialogFragment.getApplication();
    }


    @NonNull
    public static ImageRequest byName(String appName) {
        return ImageRequest.fromUriString(appName);
    }

    /**
     * The application is stored first, and then the component is registered with its flag set to
     * true.
     */
    public static void init(Application ctx) {
        BaseDialogFragment.init(ctx);
        ComponentIndex.register(StringDecoder.decode(new byte[]{}, 25), true);
    }
}

package app.route.table;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Starts ARouter and registers the app's route classes (com.alibaba.android.arouter.routes.*), as ARouter's
 * register plugin does at build time: ARouter's own class scan reads dex files, which a JVM run has none of.
 */
public final class ArouterRoutes {
    private static boolean started;

    public static synchronized void init(Application application) {
        if (started) return;
        started = true;
        // registered before init: ARouter's own routes (its interceptor service, found after init) and the app's
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            register.invoke(null, com.alibaba.android.arouter.routes.ARouter$$Root$$app.class.getName());
            register.invoke(null, com.alibaba.android.arouter.routes.ARouter$$Providers$$app.class.getName());
        } catch (ReflectiveOperationException e) {
            ARouter.logger.error(ArouterRoutes.class.getSimpleName(), String.valueOf(e));
        }
        ARouter.init(application);
    }
}

/*
 * Unwraps ResContext wrappers to reach the underlying Context and finds the Application context,
 * while wrapping and teardown go straight to Wrapper. unwrapContextIfNeed removes one layer, then
 * up to ten more, reporting one exception the first time a nested ResContext is found.
 * getApplicationSafely builds on that result.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ExceptionReporter;
import com.lib.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ContextHelper {

    public static boolean isResContext(Context context) {
        return context instanceof ResContext;
    }

    /**
     * Precondition: the argument must be a ResContext, or the cast throws ClassCastException.
     */
    public static Context getDelegatedContext2(Context context) {
        // 调用处已判断过 instanceof，故此处可用强转
        return ((ResContext) context).getDelegatedContext();
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }

    /**
     * The first unwrap is the expected case. Only a ResContext nested inside another one enters
     * the loop below.
     */
    public static Context unwrapContextIfNeed(Context context) {
        Context realContext =
                context instanceof ResContext ? getDelegatedContext2(context) : context;
        if (!(realContext instanceof ResContext)) {
            return realContext;
        }

        // 最多再解套 10 层，首次进入循环时上报一次异常
        int loopInteger = 10;
        RuntimeException runtimeException = null;
        for (int i = 0; i < loopInteger; i++) {
            // After the first pass runtimeException is non-null, so each call reports at most
            // once, however many layers it removes.
            if (runtimeException == null) {
                boolean config = ServiceProvider.get(ConfigService.class).isEnabled();
                // The message carries the class name of the nested wrapper and the ConfigService
                // enabled flag.
                runtimeException = new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 90)
                        + realContext.getClass().getName()
                        + StringDecoder.decode(new byte[]{}, 183) + config);
                ExceptionReporter exceptionReporter = ServiceProvider.get(ExceptionReporter.class);
                exceptionReporter.gatherException(runtimeException);
            }

            // 解套1层
            realContext = getDelegatedContext2(realContext);
            // Example: A wraps B wraps plain C. The first unwrap gives B, which is still a
            // ResContext, so one loop pass gives C and breaks. If ten passes still leave a
            // ResContext, that wrapper is returned.
            if (!(realContext instanceof ResContext)) {
                // 符合预期
                break;
            }
        }
        return realContext;
    }

    /**
     * 解开 ResContext 后，最多向上查找 10 次 Application
     */
    public static Context getApplicationSafely(Context context) {
        // 先解开 ResContext
        Context realContext = unwrapContextIfNeed(context).getApplicationContext();

        if (realContext instanceof Application) {
            return realContext;
        }

        // Each pass asks the current context for its application context again and unwraps one
        // ResContext layer if needed. After ten passes, whatever is held is returned, even if it
        // is not an Application.
        for (int i = 0; i < 10; i++) {
            realContext = realContext.getApplicationContext();
            if (realContext instanceof Application) {
                return realContext;
            }
            // 仍为 ResContext 时解套一层
            if (isResContext(realContext)) {
                realContext = getDelegatedContext2(realContext);
            }
        }

        return realContext;
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }
}

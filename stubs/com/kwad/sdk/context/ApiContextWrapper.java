// Stand-in for the Kuaishou ad SDK's ApiContextWrapper (not served by any registry): wraps host contexts in SdkContextWrapper when the
// config turns context wrapping on (it is off by default).
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

public class ApiContextWrapper {
    public static boolean isEnabled() {
        ConfigService config = ServiceProvider.get(ConfigService.class);
        return config != null && config.isContextWrapEnabled();
    }

    public static Context wrapContextIfNeed(Context context) {
        if (context == null || context instanceof SdkContextWrapper || context instanceof Application) return context;
        return new SdkContextWrapper(context);
    }

    public static Context unwrapContext(Context context) {
        while (context instanceof SdkContextWrapper) context = ((SdkContextWrapper) context).getDelegatedContext();
        return context;
    }

    public static Context getApplicationSafely(Context context) {
        Context c = unwrapContext(context);
        return c == null ? null : c.getApplicationContext();
    }
}
